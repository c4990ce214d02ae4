// Stand-in for the Bukkit API (no Minecraft server can be had here): the materials this stand-in
// server knows; any other name is unknown on its version.
package org.bukkit;

public enum Material {
    ARROW,
    BLACK_STAINED_GLASS_PANE,
    CHEST,
    COAL,
    DIAMOND,
    DIAMOND_HORSE_ARMOR,
    GOLD_INGOT,
    GOLDEN_HORSE_ARMOR,
    IRON_HORSE_ARMOR,
    IRON_INGOT,
    LEATHER,
    LEATHER_HORSE_ARMOR,
    OAK_PLANKS,
    SADDLE,
    STICK,
    STRING,
    TORCH
}
