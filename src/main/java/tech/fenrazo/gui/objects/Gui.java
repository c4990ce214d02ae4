package tech.fenrazo.gui.objects;

import java.util.HashMap;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * A screen of GuiItems. It holds its own inventory, so a click in that inventory can be traced back
 * to the Gui and the GuiItem in the clicked slot.
 */
@Getter
public class Gui implements InventoryHolder {

    private final Inventory inventory;
    private final HashMap<Integer, GuiItem> items = new HashMap<>();

    public Gui(int rows, String name) {
        // Nine slots per row, so 6 rows give 54 slots.
        inventory = Bukkit.createInventory(this, rows * 9, name);
    }

    public Gui(InventoryType inventoryType, String name) {
        inventory = Bukkit.createInventory(this, inventoryType, name);
    }

    /**
     * A slot that already holds an item is replaced, both in the map and in the shown inventory.
     */
    public void addItem(GuiItem item, int slot) {
        items.put(slot, item);
        inventory.setItem(slot, item.getItemStack());
    }
}
