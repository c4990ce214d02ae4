/*
 * Strips built-in recipes by result material and registers shaped crafting-table recipes read from
 * YAML configurations. loadFromFile walks each entry under "crafting_table", builds a
 * character-to-material map from its ingredients and hands it, with the row list, to createRecipe.
 * createRecipe registers the recipe with Bukkit and records it in RecipeModule.CUSTOM_RECIPES, the
 * list the listeners share. removeDefaultRecipes works on its own against the "remove_defaults"
 * list.
 */
package tech.fenrazo.recipes;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;

import tech.fenrazo.EzRecipePlugin;

public class CustomRecipe
{
    /**
     * To remove the default recipes
     * @param fileConfiguration Recipes configuration
     */
    public static void removeDefaultRecipes(FileConfiguration fileConfiguration)
    {
        List<String> recipesToRemove = fileConfiguration.getStringList("remove_defaults");
        final Iterator<Recipe> recipes = Bukkit.recipeIterator();
        while (recipes.hasNext())
        {
            final Recipe recipe = recipes.next();
            // Only the material side is upper-cased, so list entries must be written in upper
            // case: "stick" never matches STICK, while "STICK" removes every recipe whose result
            // is a stick.
            if (recipesToRemove.contains(recipe.getResult().getType().toString().toUpperCase()))
            {
                // Removal goes through the iterator, so the server's recipes change without
                // breaking the ongoing loop.
                recipes.remove();
            }
        }
    }

    /**
     * Create a crafting recipe
     * @param item Item to be crafted
     * @param recipeName Name for reference
     * @param recipeMaterials Materials used in the crafting
     * @param recipeShape Shape of the crafting
     */
    public static void createRecipe(ItemStack item, String recipeName, HashMap<Character, Material> recipeMaterials, List<String> recipeShape)
    {
        NamespacedKey recipeKey = new NamespacedKey(EzRecipePlugin.getInstance(), recipeName);
        ShapedRecipe recipe = new ShapedRecipe(recipeKey, item);
        // The rows are copied into an array because shape takes one string per row; each character
        // in a row refers to a key of recipeMaterials.
        String[] shape = new String[recipeShape.size()];
        for(int i = 0; i < recipeShape.size(); i++)
        {
            shape[i] = recipeShape.get(i);
        }
        recipe.shape(shape);
        recipeMaterials.keySet().forEach(recipeMaterialKey -> recipe.setIngredient(recipeMaterialKey, recipeMaterials.get(recipeMaterialKey)));
        Bukkit.addRecipe(recipe);
        // The recipe is recorded only once addRecipe returns, so the listeners see just registered
        // recipes.
        RecipeModule.CUSTOM_RECIPES.add(recipe);
    }

    /**
     * Load recipes from a file
     * @param fileConfiguration Recipes file
     */
    public static void loadFromFile(FileConfiguration fileConfiguration)
    {
        final ConfigurationSection craftSection = fileConfiguration.getConfigurationSection("crafting_table");
        if (craftSection == null) return;
        for (String recipeKeyName : craftSection.getKeys(false))
        {
            final ConfigurationSection recipeSection = craftSection.getConfigurationSection(recipeKeyName);
            final ConfigurationSection recipeIngredientsSection = recipeSection.getConfigurationSection("ingredients");
            HashMap<Character, Material> recipeMaterials = new HashMap<>();
            // getKeys(true) yields nested paths such as "a" and "a.material", and only the latter
            // is used: "a.material: STONE" maps 'A' to STONE. Only the first letter counts, so
            // "ab" also becomes 'A'.
            for (String ingredientPath : recipeIngredientsSection.getKeys(true))
            {
                if (ingredientPath.endsWith("material"))
                {
                    String[] pathParts = ingredientPath.split("\\.");
                    try
                    {
                        // An unknown or wrongly cased material throws IllegalArgumentException;
                        // that ingredient is skipped with a warning, and the recipe is still built
                        // without it.
                        recipeMaterials.put(pathParts[0].toUpperCase().charAt(0), Material.valueOf(recipeIngredientsSection.getString(ingredientPath)));
                    }
                    catch (IllegalArgumentException materialNotFoundException)
                    {
                        Bukkit.getLogger().log(Level.WARNING, "No material found on this version with name: " + recipeIngredientsSection.getString(ingredientPath));
                    }
                }
            }
            try
            {
                // A missing "result" gives null, which valueOf rejects with NullPointerException;
                // both exceptions, including any raised inside createRecipe, skip this recipe
                // only.
                final Material resultMaterial = Material.valueOf(recipeSection.getString("result"));
                int amount = recipeSection.getInt("amount");
                // getInt yields 0 when "amount" is absent, so the result defaults to 1; an amount
                // of -3 also becomes 1.
                if(amount < 1)
                    amount = 1;
                List<String> recipeShape = recipeSection.getStringList("recipe");
                createRecipe(
                        new ItemStack(resultMaterial, amount),
                        recipeKeyName,
                        recipeMaterials, recipeShape);
            }
            catch (IllegalArgumentException | NullPointerException materialNotFoundException)
            {
                Bukkit.getLogger().log(Level.WARNING, "No material found on this version with name: " + recipeSection.getString("result"));
            }
        }
    }
}
