// Stand-in for the Bukkit API (no Minecraft server can be had here): a recipe laid out as rows of
// characters, each character standing for an ingredient.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe implements Recipe {

    private final NamespacedKey key;
    private final ItemStack result;
    private String[] rows = new String[0];
    private final Map<Character, ItemStack> ingredients = new HashMap<>();

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    /**
     * Every character of the rows, the space too, stands for an ingredient; a new one has none yet.
     */
    public ShapedRecipe shape(String... shape) {
        // Rows are not checked; Bukkit wants one to three rows of equal length, each of one to
        // three characters.
        rows = shape.clone();
        Map<Character, ItemStack> kept = new HashMap<>(ingredients);
        ingredients.clear();
        for (String row : rows) {
            for (char character : row.toCharArray()) ingredients.put(character, kept.get(character));
        }
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        ingredients.put(key, new ItemStack(ingredient, 1));
        return this;
    }

    public Map<Character, ItemStack> getIngredientMap() {
        return new HashMap<>(ingredients);
    }

    public String[] getShape() {
        return rows.clone();
    }

    public NamespacedKey getKey() {
        return key;
    }

    @Override
    public ItemStack getResult() {
        return result;
    }
}
