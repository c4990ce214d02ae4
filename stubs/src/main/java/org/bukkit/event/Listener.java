// Stand-in for the Bukkit API (no Minecraft server can be had here): a class whose @EventHandler
// methods receive events.
package org.bukkit.event;

public interface Listener {
}
