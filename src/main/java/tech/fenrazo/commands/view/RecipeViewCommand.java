/*
 * Registers the ACF command /recipes, whose default and view subcommand open the recipe overview
 * for the player who ran it.
 */
package tech.fenrazo.commands.view;

import co.aikar.commands.BaseCommand;
import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.CommandPermission;
import co.aikar.commands.annotation.Default;
import co.aikar.commands.annotation.Subcommand;

import org.bukkit.entity.Player;

import tech.fenrazo.gui.exceptions.InventoryExceedsSizeException;

@CommandAlias("recipes")
@CommandPermission("recipes")
public class RecipeViewCommand extends BaseCommand {

    @Default
    @Subcommand("view")
    @CommandPermission("recipes.view")
    public static void view(Player executor) {
        // Building the overview can throw InventoryExceedsSizeException, which is only printed,
        // and then the player gets no inventory.
        try {
            RecipesOverviewGui recipesOverviewGui = new RecipesOverviewGui();
            recipesOverviewGui.open(executor);
        } catch (InventoryExceedsSizeException e) {
            e.printStackTrace();
        }
    }
}
