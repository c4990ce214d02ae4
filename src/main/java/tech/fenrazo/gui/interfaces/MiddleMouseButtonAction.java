package tech.fenrazo.gui.interfaces;

import org.bukkit.event.inventory.InventoryClickEvent;

import tech.fenrazo.gui.objects.GuiItem;

/**
 * Action that is run when a GuiItem is middle-clicked.
 */
@FunctionalInterface
public interface MiddleMouseButtonAction extends ClickAction {
    /**
     * This operation is used to insert logic that will be activated when
     * the GuiItem is middle-clicked by the player.
     * @param guiItem The guiItem clicked
     * @param event The event data returned by the action
     */
    void executeMiddle(GuiItem guiItem, InventoryClickEvent event);
}
