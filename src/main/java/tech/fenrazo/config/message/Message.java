package tech.fenrazo.config.message;

import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import tech.fenrazo.EzRecipePlugin;
import tech.fenrazo.config.Setting;

public enum Message {

    CRAFTING_WARNING_WORLD_BLACKLISTED("crafting.warning.world_blacklisted");

    private static final HashMap<Message, String> CACHED_MESSAGES = new HashMap<>();

    /**
     * Used to easily switch out message placeholders with their counterpart variables.
     */
    private static final Pattern VARIABLE_PATTERN = Pattern.compile("(\\{\\d+})");
    private String path;

    public static void cacheMessage(Message message, String stringMessage) {
        CACHED_MESSAGES.put(message, stringMessage);
    }

    /**
     * Returns the cached message of this entry, colored according to its message type.
     *
     * Any name placeholders will be declared automatically in the order of which they are allocated
     * such as message.replace("{0}") will be replaced
     *
     * @param prefixColors Color codes prepended to the message and to every variable
     * @param variables Any placeholders that need to be replaced with values
     * @return The formatted message with any placeholder replacements as a chat component for sending detailed messages,
     *         or null if the message isn't cached
     */
    public TextComponent getFormattedMessage(String prefixColors, Object... variables) {
        // An entry only formats after cacheMessage has stored its text; until then callers get
        // null.
        if (!CACHED_MESSAGES.containsKey(this)) return null;

        String message = CACHED_MESSAGES.get(this);
        String path = getPath();
        // The type is the text between the first and last dots, so
        // "crafting.warning.world_blacklisted" gives "warning"; a path with fewer than two dots
        // fails here.
        String messageType = path.substring(path.indexOf(".") + 1, path.lastIndexOf("."));

        // The type must match a Setting constant such as CHAT_WARNING_COLOR, otherwise valueOf
        // throws IllegalArgumentException.
        String msgColor = Setting.valueOf("CHAT_" + messageType.toUpperCase() + "_COLOR").value();
        String varColor = Setting.valueOf("CHAT_" + messageType.toUpperCase() + "_VARIABLE_COLOR").value();
        StringBuilder coloredMessage = new StringBuilder(msgColor + prefixColors);

        for (int i = 0; i < variables.length; i++) {
            // After each value the message and prefix colors are reapplied, so the value's own
            // color does not bleed into the rest of the text. A null variable throws here.
            message = message.replace("{" + i + "}", varColor + prefixColors + variables[i].toString() + msgColor + prefixColors);
        }

        coloredMessage.append(message);
        return new TextComponent(ChatColor.translateAlternateColorCodes('&', coloredMessage.toString()));
    }

    public TextComponent getFormattedMessage(Object... variables) {
        return getFormattedMessage("", variables);
    }
    /**
     * Formats the cached message then sends it to the provided player for them to read.
     *
     * Any name placeholders will be declared automatically in the order of which they are allocated
     * such as message.replace("{0}") will be replaced
     *
     * A ClickEvent and/or HoverEvent in the first two variables is attached to the message
     * and not used as a placeholder value.
     *
     * @param player The player to send the message to
     */
    public void sendTo(Player player, Object... variables) {

        // Events are only looked for in the first two slots, in either order; an event placed
        // later stays a placeholder value.
        ClickEvent clickEvent = ((variables.length > 0 && variables[0] instanceof ClickEvent) ? (ClickEvent)variables[0] :
                (variables.length > 1 && variables[1] instanceof  ClickEvent ? (ClickEvent)variables[1] : null));
        HoverEvent hoverEvent = ((variables.length > 0 && variables[0] instanceof HoverEvent) ? (HoverEvent)variables[0] :
                (variables.length > 1 && variables[1] instanceof  HoverEvent ? (HoverEvent)variables[1] : null));

        int toExclude = (clickEvent != null ? 1 : 0) + (hoverEvent != null ? 1 : 0);
        // This relies on the events being leading arguments, since it drops as many items from the
        // front as events were found.
        variables = Arrays.copyOfRange(variables, toExclude, variables.length);

        TextComponent message = new TextComponent();
        String prefixColors = "";

        if (clickEvent != null) {
            message.setClickEvent(clickEvent);
            // Click and hover colors are passed as prefix colors so they wrap both the text and
            // every variable.
            prefixColors += Setting.CHAT_CLICKABLE_COLOR.value();
        }

        if (hoverEvent != null) {
            message.setHoverEvent(hoverEvent);
            prefixColors += Setting.CHAT_HOVER_COLOR.value();
        }

        TextComponent formattedComponent = getFormattedMessage(prefixColors, variables);

        // An uncached message sends nothing to the player.
        if (formattedComponent != null) {
            // The plugin prefix goes on the outer component, so the click and hover events cover
            // it as well.
            message.setText(EzRecipePlugin.getInstance().getPrefix() + formattedComponent.getText());
            player.spigot().sendMessage(message);
        }
    }

    public String getPath() {
        return path;
    }

    Message(String path) {
        this.path = path;
    }
}
