/*
 * Plugin entry point: on enable it stores itself as the shared instance, loads configuration and
 * recipes, then registers event listeners and the recipes command. The order matters, because the
 * config code reaches the plugin through getInstance and every Setting read depends on
 * ConfigModule having filled its value map.
 */
package tech.fenrazo;

import co.aikar.commands.PaperCommandManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import tech.fenrazo.commands.view.RecipeViewCommand;
import tech.fenrazo.config.ConfigModule;
import tech.fenrazo.config.Setting;
import tech.fenrazo.gui.listener.GuiInteractListener;
import tech.fenrazo.recipes.CustomRecipeCreateEvent;
import tech.fenrazo.recipes.PlayerJoinListener;
import tech.fenrazo.recipes.RecipeModule;
import tech.fenrazo.updatechecker.UpdateChecker;
import tech.fenrazo.utils.ServerVersion;

public class EzRecipePlugin extends JavaPlugin {

    private static final int SPIGOT_RESOURCE_ID = 91407;
    private static final String PREFIX = "§7[§6EzRecipe§7] ";

    /**
     * Set in onEnable and null before the plugin is enabled.
     */
    private static EzRecipePlugin instance;

    @Override
    public void onEnable() {
        // Must come first, because ConfigModule and ConfigurationFile call getInstance while
        // loading files.
        instance = this;

        // Initialize all the modules
        ConfigModule.initialize();
        RecipeModule.initialize();

        // Register all the listeners
        if(Setting.CHECK_FOR_UPDATES.booleanValue()) {
            UpdateChecker.init(this, SPIGOT_RESOURCE_ID).setNotifyOpsOnJoin(true).checkNow();
        }

        // The join listener is skipped when ServerVersion reports 13 or lower.
        if(Setting.DISCOVER_RECIPES_BY_DEFAULT.booleanValue() && !ServerVersion.isLowerThanOrEqual(13)) {
            Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
        }

        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new CustomRecipeCreateEvent(), this);
        pluginManager.registerEvents(new GuiInteractListener(), this);

        PaperCommandManager commandManager = new PaperCommandManager(this);
        // Register all the AcfCommands
        commandManager.registerCommand(new RecipeViewCommand());
    }

    public String getPrefix() {
        return PREFIX;
    }

    public static EzRecipePlugin getInstance() {
        return instance;
    }
}
