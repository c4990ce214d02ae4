// Stand-in for the Bukkit API (no Minecraft server can be had here): a crafting table, result in
// slot 0 and the 3x3 grid in slots 1 to 9.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class CraftingInventory extends Inventory {

    public CraftingInventory(String title) {
        super(null, InventoryType.WORKBENCH.getDefaultSize(), title);
    }

    public ItemStack getResult() {
        return getItem(0);
    }

    public void setResult(ItemStack result) {
        setItem(0, result);
    }
}
