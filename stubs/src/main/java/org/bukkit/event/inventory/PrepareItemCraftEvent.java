// Stand-in for the Bukkit API (no Minecraft server can be had here): a recipe laid out in a
// crafting grid, before the player takes its result.
package org.bukkit.event.inventory;

import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.Recipe;

public class PrepareItemCraftEvent {

    private final InventoryView view;
    private final Recipe recipe;

    public PrepareItemCraftEvent(InventoryView view, Recipe recipe) {
        this.view = view;
        this.recipe = recipe;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public InventoryView getView() {
        return view;
    }

    public CraftingInventory getInventory() {
        return (CraftingInventory) view.getTopInventory();
    }
}
