// Stand-in for the Bukkit API (no Minecraft server can be had here): a key made of a namespace and
// a name, such as minecraft:chest.
package org.bukkit;

import java.util.Locale;
import java.util.Objects;

import org.bukkit.plugin.java.JavaPlugin;

public final class NamespacedKey {

    private final String namespace;
    private final String key;

    public NamespacedKey(String namespace, String key) {
        // Lowercases both; Bukkit rejects uppercase here, lowercasing only for plugins.
        this.namespace = namespace.toLowerCase(Locale.ROOT);
        this.key = key.toLowerCase(Locale.ROOT);
    }

    public NamespacedKey(JavaPlugin plugin, String key) {
        this(plugin.getName(), key);
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamespacedKey && ((NamespacedKey) other).namespace.equals(namespace)
                && ((NamespacedKey) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, key);
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
