package tech.fenrazo.gui.objects;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import tech.fenrazo.gui.interfaces.LeftClickAction;

/**
 * An item shown in a Gui, and what a left click on it does. Items without an amount are single.
 */
@Builder(builderMethodName = "create")
public class GuiItem {

    private String displayName;
    private Material material;
    /**
     * Without Builder.Default, a builder never given amount() would set it to 0 and not 1.
     */
    @Builder.Default
    private int amount = 1;
    private List<String> lore;
    @Getter
    private LeftClickAction leftClickAction;

    /**
     * Builds a new stack on each call. Material must not be AIR, because Bukkit gives no ItemMeta
     * for it.
     */
    public ItemStack getItemStack() {
        ItemStack itemStack = new ItemStack(material, amount);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayName);
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
