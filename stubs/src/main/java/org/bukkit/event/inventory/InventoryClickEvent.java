// Stand-in for the Bukkit API (no Minecraft server can be had here): a click on a slot of the
// screen a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent {

    private final InventoryView view;
    private final int slot;
    private final boolean leftClick;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int slot, boolean leftClick) {
        this.view = view;
        this.slot = slot;
        this.leftClick = leftClick;
    }

    public Player getWhoClicked() {
        return view.getPlayer();
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    /**
     * The stand-in server's clicks all land in the open screen.
     */
    public Inventory getClickedInventory() {
        return view.getTopInventory();
    }

    public int getSlot() {
        return slot;
    }

    public boolean isLeftClick() {
        return leftClick;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
