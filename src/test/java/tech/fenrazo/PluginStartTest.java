/*
 * Starts the plugin on a fresh temporary folder with ServerRun and checks what the start writes,
 * keeps, loads and registers. Files written with dataFile before the start are found by the plugin
 * as existing data. The recipes console line lists registered recipes as "key -> MATERIAL xN",
 * which the assertions search.
 */
package tech.fenrazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tech.fenrazo.config.Setting;
import tech.fenrazo.recipes.RecipeModule;

class PluginStartTest {

    @TempDir
    Path folder;

    @Test
    void enableWritesMissingDefaultsKeepsExistingFilesAndLoadsSettings() throws Exception {
        // An existing config with a single nested key; it must survive the start unchanged,
        // proving defaults are not written over a present file.
        String config = "view_recipes:\n  overview_gui:\n    name: '&3Mine'\n";
        Path configFile = ServerRun.dataFile(folder, "config.yml", config);

        new ServerRun(folder);

        assertEquals(config, Files.readString(configFile));
        // None of these existed before the start, so each must have been written by it.
        for (String file : new String[] {"messages/en.yml", "remove-default-recipes.yml", "recipes/horse-armor-recipes.yml", "recipes/saddle-recipe.yml"}) {
            assertTrue(Files.isRegularFile(folder.resolve("plugins/EzRecipe/" + file)), file);
        }
        // The setting must come from the kept file, not from the default config.
        assertEquals("&3Mine", Setting.VIEW_RECIPES_OVERVIEW_GUI_NAME.value());
    }

    @Test
    void listedDefaultRecipesAreRemoved() throws Exception {
        // Only TORCH is listed, so the vanilla torch must go while the unlisted chest recipe
        // stays.
        ServerRun.dataFile(folder, "remove-default-recipes.yml", "remove_defaults: [TORCH]\n");

        String recipes = new ServerRun(folder).type("recipes");

        assertFalse(recipes.contains("minecraft:torch"), recipes);
        assertTrue(recipes.contains("minecraft:chest -> CHEST x1"), recipes);
    }

    @Test
    void recipeFilesLoadAndAnUnknownMaterialIsSkippedWithAWarning() throws Exception {
        // "broken" names a material the server doesn't know; "sticks" asks for amount 0.
        ServerRun.dataFile(folder, "recipes/extra.yml", "crafting_table:\n"
                + "  broken:\n    result: NO_SUCH_THING\n    recipe: ['P']\n    ingredients: {plank: {material: OAK_PLANKS}}\n"
                + "  sticks:\n    result: STICK\n    amount: 0\n    recipe: ['P', 'P']\n    ingredients: {plank: {material: OAK_PLANKS}}\n");

        ServerRun server = new ServerRun(folder);
        String recipes = server.type("recipes");

        // The unknown material is warned about during start and skipped, while the other recipe in
        // the same file still loads.
        assertTrue(server.startLog.contains("[WARNING] No material found on this version with name: NO_SUCH_THING"), server.startLog);
        assertFalse(recipes.contains("ezrecipe:broken"), recipes);
        // Amount 0 and a missing amount (the saddle) both give one item.
        assertTrue(recipes.contains("ezrecipe:sticks -> STICK x1"), recipes);
        assertTrue(recipes.contains("ezrecipe:saddle -> SADDLE x1"), recipes);
        assertTrue(recipes.contains("ezrecipe:iron_horse_armor -> IRON_HORSE_ARMOR x1"), recipes);
        // The ingredient "plank" stands for 'P' in the rows.
        assertEquals(Material.OAK_PLANKS, RecipeModule.CUSTOM_RECIPES.stream().filter(recipe -> recipe.getKey().getKey().equals("sticks"))
                .findFirst().orElseThrow().getIngredientMap().get('P').getType());
    }
}
