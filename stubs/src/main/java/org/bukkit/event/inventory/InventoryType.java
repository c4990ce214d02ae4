// Stand-in for the Bukkit API (no Minecraft server can be had here): the inventory types in use.
package org.bukkit.event.inventory;

public enum InventoryType {
    /**
     * The result in slot 0 and the 3x3 grid in slots 1 to 9.
     */
    WORKBENCH(10);

    private final int defaultSize;

    InventoryType(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public int getDefaultSize() {
        return defaultSize;
    }
}
