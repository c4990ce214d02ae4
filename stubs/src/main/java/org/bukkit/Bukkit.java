// Stand-in for the Bukkit API (no Minecraft server can be had here): the static entry point, handing
// each call on to the running stand-in Server.
package org.bukkit;

import java.util.Iterator;
import java.util.logging.Logger;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static Server server;

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static String getVersion() {
        return server.getVersion();
    }

    public static Logger getLogger() {
        return server.getLogger();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static Iterator<Recipe> recipeIterator() {
        return server.getRecipes().iterator();
    }

    public static boolean addRecipe(Recipe recipe) {
        return server.getRecipes().add(recipe);
    }

    /**
     * The size is not checked here, unlike Bukkit, which rejects a chest size that is not a
     * multiple of 9.
     */
    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }

    public static Inventory createInventory(InventoryHolder holder, InventoryType type, String title) {
        return new Inventory(holder, type.getDefaultSize(), title);
    }
}
