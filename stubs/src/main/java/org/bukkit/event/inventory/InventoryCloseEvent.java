// Stand-in for the Bukkit API (no Minecraft server can be had here): named by CloseAction alone;
// the stand-in server never fires it.
package org.bukkit.event.inventory;

public class InventoryCloseEvent {
}
