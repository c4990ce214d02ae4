// Stand-in for the Bukkit API (no Minecraft server can be had here): what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
