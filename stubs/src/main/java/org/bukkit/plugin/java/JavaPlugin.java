// Stand-in for the Bukkit API (no Minecraft server can be had here): the base of a plugin, given its
// server, plugin.yml and data folder by the stand-in server before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;

    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.logger = server.createLogger("[" + description.getName() + "] ");
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public String getName() {
        return description.getName();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * A file bundled in the plugin's jar, or null when there is none.
     */
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /**
     * Copies a bundled file to the same path in the data folder, keeping one already there unless told to replace it.
     */
    public void saveResource(String resourcePath, boolean replace) {
        File target = new File(dataFolder, resourcePath);
        // An existing file is kept without a word; Bukkit logs a warning that it already exists.
        if (target.exists() && !replace) return;
        try (InputStream resource = getResource(resourcePath)) {
            if (resource == null) throw new IllegalArgumentException("No bundled resource named " + resourcePath);
            Files.createDirectories(target.getParentFile().toPath());
            Files.copy(resource, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException exception) {
            throw new IllegalStateException("Could not save " + target, exception);
        }
    }
}
