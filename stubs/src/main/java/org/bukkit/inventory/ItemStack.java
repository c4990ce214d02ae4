// Stand-in for the Bukkit API (no Minecraft server can be had here): an amount of one material,
// with its display name and lore.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private ItemMeta itemMeta = new ItemMeta();

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Returns the meta itself; Bukkit returns a copy that only setItemMeta stores.
     */
    public ItemMeta getItemMeta() {
        return itemMeta;
    }

    public void setItemMeta(ItemMeta itemMeta) {
        this.itemMeta = itemMeta;
    }

    @Override
    public String toString() {
        return type + " x" + amount + (itemMeta.hasDisplayName() ? " \"" + itemMeta.getDisplayName() + "\"" : "")
                + (itemMeta.getLore() == null ? "" : " " + itemMeta.getLore());
    }
}
