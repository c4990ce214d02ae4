// Stand-in for the Bukkit API (no Minecraft server can be had here): a recipe and what it makes.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
