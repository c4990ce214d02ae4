/*
 * Prepares custom crafting at startup: it strips built-in recipes named in the remove-defaults
 * configuration, then loads every file in the plugin's recipes folder as YAML and registers its
 * recipes. CUSTOM_RECIPES is filled during loading and read by the join and crafting listeners.
 */
package tech.fenrazo.recipes;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ShapedRecipe;

import tech.fenrazo.EzRecipePlugin;
import tech.fenrazo.config.ConfigurationFile;

public class RecipeModule
{
    public static final List<ShapedRecipe> CUSTOM_RECIPES = new ArrayList<>();

    public static void initialize()
    {
        CustomRecipe.removeDefaultRecipes(ConfigurationFile.REMOVE_DEFAULT_RECIPES.value());
        File recipesDirectory = new File(EzRecipePlugin.getInstance().getDataFolder() + "/recipes/");
        File[] recipeFiles = recipesDirectory.listFiles();
        // listFiles returns null when the folder is missing, so nothing loads then.
        if(recipeFiles != null && recipeFiles.length != 0)
        {
            Arrays.stream(recipeFiles).forEach(recipeFile ->
            {
                FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(recipeFile);
                CustomRecipe.loadFromFile(fileConfiguration);
            });
        }
    }
}
