// Stand-in for the Bukkit API (no Minecraft server can be had here): a player acting through the
// stand-in server's typed lines; what the player sees is printed, led by the player's name.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player {

    private final String name;
    private final UUID uniqueId;
    private final World world;
    private final boolean op;
    private final PrintStream out;
    private final Set<NamespacedKey> discoveredRecipes = new HashSet<>();
    private InventoryView openInventory;

    public Player(String name, World world, boolean op, PrintStream out) {
        this.name = name;
        // Hashed from the bare name, unlike an offline-mode server, which hashes "OfflinePlayer:"
        // followed by the name.
        this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.world = world;
        this.op = op;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return world;
    }

    public boolean isOp() {
        return op;
    }

    /**
     * No permission is granted to anyone here, so every permission falls back to operators alone.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        see("chat: " + message);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public boolean discoverRecipe(NamespacedKey recipe) {
        boolean discovered = discoveredRecipes.add(recipe);
        if (discovered) see("unlocked recipe " + recipe);
        return discovered;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        see("opens \"" + inventory.getTitle() + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) see("  slot " + slot + ": " + inventory.getItem(slot));
        }
        return openInventory;
    }

    /**
     * No InventoryCloseEvent is fired here, unlike Bukkit.
     */
    public void closeInventory() {
        if (openInventory != null) see("closes \"" + openInventory.getTopInventory().getTitle() + "\"");
        openInventory = null;
    }

    /**
     * The screen the player has open, or null when none is.
     */
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    private void see(String line) {
        out.println("[" + name + "] " + line);
    }

    public class Spigot {
        public void sendMessage(BaseComponent component) {
            Player.this.sendMessage(component.toPlainText());
        }
    }
}
