package tech.fenrazo.utils;

import org.bukkit.Bukkit;

public class ServerVersion
{
    /**
     * Compares the second part of the version string, split at dots and the closing parenthesis,
     * so "(MC: 1.16.5)" gives 16 and "(MC: 1.17)" gives 17.
     */
    public static boolean isLowerThan(int version)
    {
        String[] bukkitVersion = Bukkit.getVersion().split("[.)]");
        final int versionNumber = Integer.parseInt(bukkitVersion[1]);
        return versionNumber < version;
    }

    public static boolean isLowerThanOrEqual(int version)
    {
        // For whole numbers, at most 16 is the same as below 17.
        return isLowerThan(version + 1);
    }
}
