// Stand-in for the Bukkit API (no Minecraft server can be had here): colour code translation.
package org.bukkit;

public final class ChatColor {

    private static final char COLOR_CHAR = '\u00A7';

    /**
     * Replaces the given code character with the section sign where a colour or format code follows it.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) > -1) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
