/*
 * Unlocks every recorded custom recipe in the recipe book of each joining player, using keys from
 * RecipeModule.
 */
package tech.fenrazo.recipes;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        RecipeModule.CUSTOM_RECIPES.forEach(customRecipe -> e.getPlayer().discoverRecipe(customRecipe.getKey()));
    }
}
