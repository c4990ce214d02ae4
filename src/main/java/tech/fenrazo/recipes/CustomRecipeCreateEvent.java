package tech.fenrazo.recipes;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;

import tech.fenrazo.config.Setting;
import tech.fenrazo.config.message.Message;

public class CustomRecipeCreateEvent implements Listener
{
    @EventHandler
    public void onCreateItem(PrepareItemCraftEvent e)
    {
        final Recipe recipe = e.getRecipe();
        if (recipe instanceof ShapedRecipe)
        {
            ShapedRecipe shapedRecipe = (ShapedRecipe) recipe;
            // The whole key is compared, namespace included, so only the plugin's own recipes are
            // caught and not another recipe sharing a name with one of them.
            if(RecipeModule.CUSTOM_RECIPES.stream().anyMatch(customRecipe -> customRecipe.getKey().equals(shapedRecipe.getKey())))
            {
                // The cast assumes the crafting view always belongs to a player.
                final Player viewer = (Player) e.getView().getPlayer();
                final String viewingFromWorld = viewer.getWorld().getName();
                if(Setting.WORLDS_TO_BLACKLIST.getStringList().contains(viewingFromWorld))
                {
                    // Clearing the result blocks crafting in blacklisted worlds while the recipe
                    // itself stays registered.
                    e.getInventory().setResult(null);
                    Message.CRAFTING_WARNING_WORLD_BLACKLISTED.sendTo(viewer);
                }
            }
        }
    }
}
