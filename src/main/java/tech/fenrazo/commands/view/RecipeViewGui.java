/*
 * Shows one shaped recipe in a workbench inventory: the result sits in slot 0, and each ingredient
 * fills the grid slots where its key appears in the recipe shape. A left-click on any item closes
 * this view and reopens the overview it was opened from.
 */
package tech.fenrazo.commands.view;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

import tech.fenrazo.config.Setting;
import tech.fenrazo.gui.objects.Gui;
import tech.fenrazo.gui.objects.GuiItem;

public class RecipeViewGui extends Gui {

    /**
     * The overview that built this view, reused by the click action so the player returns to that
     * same overview.
     */
    private RecipesOverviewGui overviewGui;

    public RecipeViewGui(ShapedRecipe shapedRecipe, RecipesOverviewGui overviewGui) {
        super(InventoryType.WORKBENCH, Setting.VIEW_RECIPES_VIEW_GUI_NAME.colorTranslatedValue().replace("%recipe%", shapedRecipe.getResult().getType().toString()));
        this.overviewGui = overviewGui;

        // Null, empty and space keys are skipped, since a space in the shape marks an empty cell.
        shapedRecipe.getIngredientMap().keySet().stream()
                .filter(key -> key != null && !key.toString().isEmpty() && !key.toString().equalsIgnoreCase(" "))
                .forEach(key -> {
                    GuiItem item = craftingItem(shapedRecipe.getIngredientMap().get(key));

                    for (int rowIndex = 0; rowIndex < shapedRecipe.getShape().length; rowIndex++) {
                        String row = shapedRecipe.getShape()[rowIndex];

                        char[] rowCharacters = row.toCharArray();
                        for (int columnIndex = 0; columnIndex < rowCharacters.length; columnIndex++) {
                            char currentChar = rowCharacters[columnIndex];

                            // Where the shape uses this key, place the ingredient in the matching 3x3 grid slot
                            // (slot 0 is the result).
                            if (currentChar == key.charValue()) {
                                // Rows are three slots wide, so row 1, column 2 maps to 1*3+2+1 =
                                // slot 6.
                                super.addItem(item, rowIndex * 3 + columnIndex + 1);
                            }
                        }
                    }
                });

        super.addItem(craftingItem(shapedRecipe.getResult()), 0);
    }

    /**
     * Builds a display copy of the stack, named by its item meta display name when one is set and
     * otherwise by its material name.
     */
    private GuiItem craftingItem(ItemStack item) {
        return GuiItem.create()
                .displayName(item.getItemMeta() != null && item.getItemMeta().hasDisplayName() ? item.getItemMeta().getDisplayName() : item.getType().toString())
                .material(item.getType())
                .amount(item.getAmount())
                .lore(Arrays.asList("§7§lClick any item to return"))
                .leftClickAction((clickedItem, event) -> {
                    event.getWhoClicked().closeInventory();
                    overviewGui.open((Player) event.getWhoClicked());
                }).build();
    }
}
