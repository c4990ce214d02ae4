/*
 * Maps each setting to the file and dotted YAML path it is read from. ConfigModule copies each
 * value as a string into CONFIGURATION_VALUES once at startup, and the typed accessors parse that
 * string on every call. getConfiguration and getStringList skip the map and read the file again.
 */
package tech.fenrazo.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;

public enum Setting {

    // Config.yml values
    CHECK_FOR_UPDATES(ConfigurationFile.CONFIG, "check_for_updates"),
    DISCOVER_RECIPES_BY_DEFAULT(ConfigurationFile.CONFIG, "discover_recipes_by_default"),
    WORLDS_TO_BLACKLIST(ConfigurationFile.CONFIG, "world_blacklist"),

    VIEW_RECIPES_OVERVIEW_GUI_NAME(ConfigurationFile.CONFIG, "view_recipes.overview_gui.name"),
    VIEW_RECIPES_OVERVIEW_GUI_SHOW_BORDER(ConfigurationFile.CONFIG, "view_recipes.overview_gui.show_border"),
    VIEW_RECIPES_VIEW_GUI_NAME(ConfigurationFile.CONFIG, "view_recipes.view_gui.name"),

    CHAT_ERROR_COLOR(ConfigurationFile.CONFIG, "plugin_messages.error_color"),
    CHAT_ERROR_VARIABLE_COLOR(ConfigurationFile.CONFIG, "plugin_messages.error_variable_color"),
    CHAT_INFO_COLOR(ConfigurationFile.CONFIG, "plugin_messages.info_color"),
    CHAT_INFO_VARIABLE_COLOR(ConfigurationFile.CONFIG, "plugin_messages.info_variable_color"),
    CHAT_WARNING_COLOR(ConfigurationFile.CONFIG, "plugin_messages.warning_color"),
    CHAT_WARNING_VARIABLE_COLOR(ConfigurationFile.CONFIG, "plugin_messages.warning_variable_color"),
    CHAT_CLICKABLE_COLOR(ConfigurationFile.CONFIG, "plugin_messages.clickable_color"),
    CHAT_HOVER_COLOR(ConfigurationFile.CONFIG, "plugin_messages.hoverable_color"),

    /**
     * The lone semicolon lets each entry above end with a comma.
     */
    ;

    /**
     * Shared by all entries. It is empty until ConfigModule.initialize fills it, and it holds null
     * for any path missing from its file.
     */
    public static final HashMap<Setting, String> CONFIGURATION_VALUES = new HashMap<>();

    private ConfigurationFile ymlFile;
    private String valuePath;

    public String value() {
        return CONFIGURATION_VALUES.get(this);
    }

    public String colorTranslatedValue() {
        // Turns & codes into section-sign colors, so "&6Recipes" becomes gold text.
        return ChatColor.translateAlternateColorCodes('&',  CONFIGURATION_VALUES.get(this));
    }

    /**
     * This is an unchecked cast. The stored value is a String, so any other T fails with
     * ClassCastException where the result is used.
     */
    public <T extends Serializable> T getValueType() {
        return (T) CONFIGURATION_VALUES.get(this);
    }

    public ConfigurationSection getConfiguration() {
        return ymlFile.value().getConfigurationSection(valuePath);
    }

    public List<String> getStringList() {
        return ymlFile.value().getStringList(valuePath);
    }

    public int intValue() {
        return Integer.parseInt(CONFIGURATION_VALUES.get(this));
    }

    public double doubleValue() {
        return Double.parseDouble(CONFIGURATION_VALUES.get(this));
    }

    /**
     * Only "true", in any letter case, parses as true; null or any other text gives false.
     */
    public boolean booleanValue() {
        return Boolean.parseBoolean(CONFIGURATION_VALUES.get(this));
    }

    Setting(ConfigurationFile ymlFile, String valuePath) {
        this.ymlFile = ymlFile;
        this.valuePath = valuePath;
    }

    public ConfigurationFile getYmlFile() {
        return ymlFile;
    }

    public String getValuePath() {
        return valuePath;
    }
}
