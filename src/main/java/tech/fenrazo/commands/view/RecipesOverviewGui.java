/*
 * Lists every recipe in RecipeModule.CUSTOM_RECIPES as a paginated set of items, each showing the
 * recipe's result with its ingredient counts in the lore. Left-clicking an item opens a
 * RecipeViewGui for that recipe, passing this overview so the view can return to it.
 */
package tech.fenrazo.commands.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

import tech.fenrazo.config.Setting;
import tech.fenrazo.gui.exceptions.InventoryExceedsSizeException;
import tech.fenrazo.gui.objects.GuiItem;
import tech.fenrazo.gui.objects.PaginatedGui;
import tech.fenrazo.recipes.RecipeModule;

public class RecipesOverviewGui extends PaginatedGui {

    public RecipesOverviewGui() throws InventoryExceedsSizeException {
        // The second argument is 4 when the border is shown and 5 when it is not. Items start
        // empty because they are built by instance methods, which can only run after super
        // returns.
        super(new ArrayList<>(),
                4 + (Setting.VIEW_RECIPES_OVERVIEW_GUI_SHOW_BORDER.booleanValue() ? 0 : 1),
                Setting.VIEW_RECIPES_OVERVIEW_GUI_SHOW_BORDER.booleanValue(),
                Setting.VIEW_RECIPES_OVERVIEW_GUI_NAME.colorTranslatedValue());

        List<GuiItem> recipeItems = RecipeModule.CUSTOM_RECIPES.stream()
                .map(this::getRecipeResultItem)
                .collect(Collectors.toList());
        super.setItems(recipeItems);
    }

    /**
     * Keys holding a space are left out, matching the empty cells of the shape.
     */
    private GuiItem getRecipeResultItem(ShapedRecipe shapedRecipe) {
        // Ingredients of the ShapedRecipe
        List<String> ingredientsList = shapedRecipe.getIngredientMap().keySet().stream()
                .filter(ingredientKey -> ingredientKey != null && !ingredientKey.toString().isEmpty()
                        && !ingredientKey.toString().contains(" "))
                .map(key -> {
                    ItemStack ingredientItem = shapedRecipe.getIngredientMap().get(key);
                    String itemName = ingredientItem.getType().toString();

                    // Counts how often the key appears across all shape rows. For the shape "III",
                    // " S ", " S " and key S, the rows give 0, 1 and 1, so the line reads 2x
                    // followed by the material name.
                    return "§f§l" + Arrays.stream(shapedRecipe.getShape())
                            .map(recipeRow -> IntStream.range(0, recipeRow.length())
                                    .filter(i -> recipeRow.charAt(i) == key.charValue()).count())
                            .reduce(Long::sum)
                            .get() + "x " + itemName;
                }).collect(Collectors.toList());

        // Add a line for the lore to have the player click on the recipe to see its grid view.
        ingredientsList.add("§7§oClick to see recipe layout");

        return GuiItem.create()
                .displayName("§2§l" + shapedRecipe.getResult().getType().toString())
                .amount(shapedRecipe.getResult().getAmount())
                .material(shapedRecipe.getResult().getType())
                .lore(ingredientsList)
                .leftClickAction((item, event) -> {
                    // A new view is built on each click and opened directly through its inventory.
                    RecipeViewGui recipeViewGui = new RecipeViewGui(shapedRecipe, this);
                    event.getWhoClicked().openInventory(recipeViewGui.getInventory());
                }).build();
    }
}
