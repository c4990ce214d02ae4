/*
 * Names the YAML files the plugin uses, each by its path inside the plugin data folder. value()
 * parses the file from disk on every call, and createDefaults makes sure each file exists, copying
 * the template bundled in the plugin jar when there is one.
 */
package tech.fenrazo.config;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import tech.fenrazo.EzRecipePlugin;

public enum ConfigurationFile {

    CONFIG("config.yml"),
    MESSAGES_EN("messages/en.yml"),
    REMOVE_DEFAULT_RECIPES("remove-default-recipes.yml"),
    HORSE_ARMOR_RECIPES("recipes/horse-armor-recipes.yml"),
    SADDLE_RECIPE("recipes/saddle-recipe.yml");

    private String path;

    public FileConfiguration value() {
        // Bukkit returns an empty configuration when the file is missing or unreadable.
        return YamlConfiguration.loadConfiguration(new File(EzRecipePlugin.getInstance().getDataFolder(), path));
    }

    public static void createDefaults() throws IOException {
        for (ConfigurationFile configuration : ConfigurationFile.values()) {
            File customConfigFile = new File(EzRecipePlugin.getInstance().getDataFolder(), configuration.path);
            if(!customConfigFile.exists()) {
                if(EzRecipePlugin.getInstance().getResource(configuration.path) != null) {
                    // Passing false keeps any file already on disk from being overwritten.
                    EzRecipePlugin.getInstance().saveResource(configuration.path, false);
                    EzRecipePlugin.getInstance().getLogger().log(Level.INFO, "File: " + configuration.path + " did not yet exist, so copied resource template to server!");
                } else {
                    // Saving the empty configuration from value() writes an empty file and creates
                    // parent folders such as messages when they are needed.
                    configuration.value().save(customConfigFile);
                    EzRecipePlugin.getInstance().getLogger().log(Level.INFO, "File: " + configuration.path + " did not yet exist, so created an empty one!");
                }
            }
        }
    }

    ConfigurationFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
