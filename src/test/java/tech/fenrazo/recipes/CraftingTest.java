/*
 * Checks how custom recipes behave when crafted and when players join, through typed craft and
 * join lines, and formats one message directly. It covers the world blacklist blocking only custom
 * recipes, the colouring of placeholders, and recipe unlocking on join as set by the config and
 * the server version.
 */
package tech.fenrazo.recipes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tech.fenrazo.ServerRun;
import tech.fenrazo.config.message.Message;

class CraftingTest {

    @TempDir
    Path folder;

    @Test
    void customRecipesAreBlockedWithAWarningInBlacklistedWorldsOnly() throws Exception {
        ServerRun.dataFile(folder, "recipes/torch.yml", "crafting_table:\n  torch:\n    result: TORCH\n    recipe: ['C']\n"
                + "    ingredients: {coal: {material: COAL}}\n");
        ServerRun server = new ServerRun(folder);
        Path config = folder.resolve("plugins/EzRecipe/config.yml");
        // The blacklist is written after the server has started, replacing the default empty list
        // with world_nether.
        Files.writeString(config, Files.readString(config).replace("world_blacklist: []", "world_blacklist: [world_nether]"));
        server.type("join alice world_nether", "join bob world");

        String blocked = server.type("craft alice ezrecipe:torch");
        assertTrue(blocked.contains("[alice] chat: §7[§6EzRecipe§7] §eCustom recipes can't be crafted in this world!\n"
                + "[alice] crafts ezrecipe:torch in world_nether, result: empty"), blocked);
        // The vanilla torch still crafts four torches in the same world, so only ezrecipe keys are
        // blocked.
        assertEquals("[alice] crafts minecraft:torch in world_nether, result: TORCH x4\n", server.type("craft alice minecraft:torch"));
        // bob is in a world not on the list, so he gets the custom torch; with no amount given it
        // yields one.
        assertEquals("[bob] crafts ezrecipe:torch in world, result: TORCH x1\n", server.type("craft bob ezrecipe:torch"));
    }

    @Test
    void placeholdersTakeTheConfiguredColoursInOrder() throws Exception {
        new ServerRun(folder);
        // The cached text is replaced so the placeholders appear in reverse order.
        Message.cacheMessage(Message.CRAFTING_WARNING_WORLD_BLACKLISTED, "{1} after {0}");

        // Traced: the text starts in §e, {1} becomes §6second followed by §e again, then " after
        // ", then §6first and §e; so each argument takes §6 and the base colour returns after it.
        assertEquals("§e§6second§e after §6first§e", Message.CRAFTING_WARNING_WORLD_BLACKLISTED.getFormattedMessage("", "first", "second").getText());
    }

    @Test
    void joinUnlocksCustomRecipesUnlessTurnedOffOrOnA113Server() throws Exception {
        // Each server runs in its own subfolder so their configs and data don't mix.
        String joined = new ServerRun(folder.resolve("on")).type("join alice");
        // Recipes from both default recipe files unlock, and no vanilla key does.
        assertTrue(joined.contains("[alice] unlocked recipe ezrecipe:saddle") && joined.contains("unlocked recipe ezrecipe:diamond_horse_armor"), joined);
        assertFalse(joined.contains("minecraft:"), joined);
        // A release with no patch number ends in "1.17)".
        assertTrue(new ServerRun(folder.resolve("new"), "1.17").type("join alice").contains("unlocked recipe ezrecipe:saddle"));

        ServerRun.dataFile(folder.resolve("off"), "config.yml", "discover_recipes_by_default: false\n");
        // With discover_recipes_by_default off, joining unlocks nothing.
        assertFalse(new ServerRun(folder.resolve("off")).type("join alice").contains("unlocked"));
        // A 1.13.2 server unlocks nothing even with the default config.
        assertFalse(new ServerRun(folder.resolve("old"), "1.13.2").type("join alice").contains("unlocked"));
    }
}
