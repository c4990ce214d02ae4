package tech.fenrazo.gui.interfaces;

import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Action that is run when an inventory is closed.
 */
@FunctionalInterface
public interface CloseAction extends ClickAction {
    /**
     * This operation is used to insert logic that will be activated when
     * the inventory is closed.
     * @param event The event data returned by the action
     */
    void executeOnClose(InventoryCloseEvent event);
}
