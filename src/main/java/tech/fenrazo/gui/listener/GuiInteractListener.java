package tech.fenrazo.gui.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import tech.fenrazo.gui.objects.Gui;
import tech.fenrazo.gui.objects.GuiItem;

public class GuiInteractListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // Clicks in any inventory not held by a Gui go on to the game untouched.
        if (!(e.getInventory().getHolder() instanceof Gui)) return;
        Gui gui = (Gui) e.getInventory().getHolder();
        // Every click while a Gui is open is cancelled, so no item can be taken out of it.
        e.setCancelled(true);

        // Only a left click in the Gui's own inventory runs an action, since e.getSlot() counts
        // within the clicked inventory and a player inventory slot would pick the wrong item.
        if (!e.isLeftClick() || e.getClickedInventory() != gui.getInventory()) return;
        GuiItem guiItem = gui.getItems().get(e.getSlot());
        if (guiItem != null && guiItem.getLeftClickAction() != null) {
            guiItem.getLeftClickAction().executeLeft(guiItem, e);
        }
    }
}
