/*
 * Drives the recipes GUI through typed console lines: players join, run commands and click slots,
 * and the printed output is searched for the inventories opened and the items in their slots. One
 * test walks from the overview to a recipe grid and back and checks the permission refusal, one
 * empties the default recipe files, and one adds enough recipes to need a second page and follows
 * the arrows.
 */
package tech.fenrazo.commands.view;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tech.fenrazo.ServerRun;

class RecipesCommandTest {

    @TempDir
    Path folder;

    @Test
    void recipesOpensTheOverviewAClickTheGridAndBack() throws Exception {
        ServerRun server = new ServerRun(folder);
        // alice joins as an operator in world; bob joins without op and is used later for the
        // refusal.
        server.type("join alice world op", "join bob");

        String overview = server.type("alice /recipes view");
        assertTrue(overview.contains("[alice] opens \"Page 1 - §2Custom recipes\""), overview);
        // A black pane at slot 44 belongs to the page border.
        assertTrue(overview.contains("slot 44: BLACK_STAINED_GLASS_PANE"), overview);
        // The saddle's slot is captured rather than fixed so the click below finds it wherever the
        // overview places it; its lore must list the 3x LEATHER ingredient and the click hint.
        Matcher saddle = Pattern.compile("slot (\\d+): SADDLE x1 \"§2§lSADDLE\" \\[.*§f§l3x LEATHER.*Click to see recipe layout]").matcher(overview);
        assertTrue(saddle.find(), overview);

        // "LLL", "S S", "I I": the rows fill slots 1-3, 4-6 and 7-9.
        String grid = server.type("click alice " + saddle.group(1));
        // Slot 0 holds the result, and every item in the grid carries the hint to return.
        assertTrue(grid.contains("opens \"§2Recipe: §aSADDLE\"\n[alice]   slot 0: SADDLE x1 \"SADDLE\" [§7§lClick any item to return]\n"
                + "[alice]   slot 1: LEATHER x1 \"LEATHER\" [§7§lClick any item to return]"), grid);
        assertTrue(grid.contains("slot 3: LEATHER") && grid.contains("slot 4: STRING") && grid.contains("slot 6: STRING")
                && grid.contains("slot 7: IRON_INGOT") && grid.contains("slot 9: IRON_INGOT"), grid);
        // The spaces in "S S" and "I I" leave slots 5 and 8 empty.
        assertFalse(grid.contains("slot 5:") || grid.contains("slot 8:"), grid);

        // Slot 7 holds an iron ingot; clicking it leads back to the overview.
        assertTrue(server.type("click alice 7").contains("opens \"Page 1 - §2Custom recipes\""));
        // Slot 40 is a border pane, so the click opens nothing; the inventory just closes and no
        // item is taken, because every click in a Gui is cancelled.
        String border = server.type("click alice 40");
        assertTrue(border.contains("[alice] closes \"Page 1") && !border.contains("opens") && !border.contains("takes"), border);

        String refused = server.type("bob /recipes");
        // bob lacks the permission, so he gets the refusal and no inventory opens.
        assertTrue(refused.contains("[bob] chat: §cI'm sorry") && !refused.contains("opens"), refused);
    }

    @Test
    void withNoCustomRecipesTheOverviewOpensEmpty() throws Exception {
        // Both default recipe files are replaced by empty crafting_table maps, which leaves no
        // custom recipe at all.
        for (String file : new String[] {"horse-armor-recipes.yml", "saddle-recipe.yml"}) {
            ServerRun.dataFile(folder, "recipes/" + file, "crafting_table: {}\n");
        }
        ServerRun server = new ServerRun(folder);
        server.type("join alice world op");

        String overview = server.type("alice /recipes");
        // The page still opens with its border but shows no arrow, since there is nothing to page
        // to.
        assertTrue(overview.contains("opens \"Page 1 - ") && overview.contains("slot 44: BLACK") && !overview.contains("ARROW"), overview);
    }

    @Test
    void arrowsLeadOnlyToNeighbourPages() throws Exception {
        StringBuilder recipes = new StringBuilder("crafting_table:\n");
        // 33 more recipes give 37, one more than the 36 slots of a page with the border.
        for (int i = 0; i < 33; i++) {
            // Each recipe gets its own key, stick0 to stick32.
            recipes.append("  stick").append(i).append(":\n    result: STICK\n    recipe: ['P']\n    ingredients: {plank: {material: OAK_PLANKS}}\n");
        }
        ServerRun.dataFile(folder, "recipes/sticks.yml", recipes.toString());
        ServerRun server = new ServerRun(folder);
        server.type("join alice world op");

        String first = server.type("alice /recipes");
        // 36 of the 37 recipes fill slots 0 to 35, a NEXT arrow sits at 53, and the first page has
        // no BACK arrow at 45.
        assertTrue(first.contains("slot 35:") && first.contains("slot 53: ARROW x1 \"§aNEXT\"") && !first.contains("slot 45:"), first);

        String second = server.type("click alice 53");
        // Page 2 holds the single leftover recipe, 37 - 36 = 1, at slot 0.
        assertTrue(second.contains("opens \"Page 2 - ") && second.contains("slot 0:") && !second.contains("slot 1:"), second);
        // Page 2 has a BACK arrow at 45 and no NEXT arrow, as there is no third page.
        assertTrue(second.contains("slot 45: ARROW x1 \"§aBACK\"") && !second.contains("slot 53:"), second);

        assertTrue(server.type("click alice 45").contains("opens \"Page 1 - "));
    }
}
