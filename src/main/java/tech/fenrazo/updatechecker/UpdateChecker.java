/*
 * Asks an update API for the latest published version, turns the first line of its answer and the
 * running plugin's version into number arrays, and stores the comparison in result and success
 * while logging the outcome. init builds the checker and registers it as a join listener at once.
 * setNotifyOpsOnJoin and checkNow return the checker so calls can be chained, and onPlayerJoin
 * reads only the state the last checkNow left. Before any check, result is UNKNOWN and success is
 * FAIL.
 */
package tech.fenrazo.updatechecker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import tech.fenrazo.EzRecipePlugin;

/**
 * Asks Spigot's update API for the latest published version of a resource and compares it with the
 * version in plugin.yml. The system property tech.fenrazo.updatechecker.url replaces the address.
 */
public class UpdateChecker implements Listener {

    private static final String UPDATE_API_URL = "https://api.spigotmc.org/legacy/update.php?resource=";
    /**
     * Used for both connecting and reading, so an unreachable address ends the check after about
     * five seconds per step; checkNow runs on the calling thread and blocks it until then.
     */
    private static final int TIMEOUT_MILLIS = 5000;

    private final EzRecipePlugin plugin;
    private final int resourceId;
    private boolean notifyOpsOnJoin;
    /**
     * Null until a check succeeds; then it holds the trimmed first line of the answer.
     */
    private String latestVersion;
    @Getter
    private UpdateCheckResult result = UpdateCheckResult.UNKNOWN;
    @Getter
    private UpdateCheckSuccess success = UpdateCheckSuccess.FAIL;

    private UpdateChecker(EzRecipePlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public static UpdateChecker init(EzRecipePlugin plugin, int resourceId) {
        UpdateChecker updateChecker = new UpdateChecker(plugin, resourceId);
        Bukkit.getPluginManager().registerEvents(updateChecker, plugin);
        return updateChecker;
    }

    public UpdateChecker setNotifyOpsOnJoin(boolean notifyOpsOnJoin) {
        this.notifyOpsOnJoin = notifyOpsOnJoin;
        return this;
    }

    /**
     * A failed check is logged and leaves the result UNKNOWN; it never stops the plugin.
     */
    public UpdateChecker checkNow() {
        String currentVersion = plugin.getDescription().getVersion();
        try {
            // When the property is set it replaces the whole address, resource id included, which
            // lets the tests point the check at a local server.
            URLConnection connection = new URL(System.getProperty("tech.fenrazo.updatechecker.url", UPDATE_API_URL + resourceId)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String answer = reader.readLine();
                // An empty body (null line) or a line with no digit becomes an IOException so it
                // takes the failure path below; a digit run beyond int range, such as 99999999999,
                // makes parseInt throw NumberFormatException, which the catch also covers.
                if (answer == null || versionNumbers(answer).length == 0) throw new IOException("no version in the answer: " + answer);
                latestVersion = answer.trim();
            }
        } catch (IOException | NumberFormatException exception) {
            // Both fields are reset so a result from an earlier successful check cannot outlive a
            // later failure and still trigger join notices.
            result = UpdateCheckResult.UNKNOWN;
            success = UpdateCheckSuccess.FAIL;
            plugin.getLogger().warning("Could not check for updates: " + exception);
            return this;
        }

        success = UpdateCheckSuccess.SUCCESS;
        // Arrays.compare goes element by element, and a prefix counts as smaller: latest 1.0.10
        // gives [1,0,10] against [1,0,0], and 10 > 0 means a newer version; latest 1.0 gives [1,0]
        // < [1,0,0], so the running version counts as the latest.
        if (Arrays.compare(versionNumbers(latestVersion), versionNumbers(currentVersion)) > 0) {
            result = UpdateCheckResult.NEW_VERSION_AVAILABLE;
            plugin.getLogger().info("A new version is available: " + latestVersion + " (running " + currentVersion + ")");
        } else {
            result = UpdateCheckResult.RUNNING_LATEST_VERSION;
            plugin.getLogger().info("You are running the latest version (" + currentVersion + ")");
        }
        return this;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        // All three conditions must hold, so players who join before a check, or after a failed
        // one, get no message.
        if (notifyOpsOnJoin && result == UpdateCheckResult.NEW_VERSION_AVAILABLE && e.getPlayer().isOp()) {
            e.getPlayer().sendMessage(plugin.getPrefix() + "§eA new version is available: §6" + latestVersion);
        }
    }

    /**
     * "1.10.2" gives 1, 10, 2, so versions compare by number and not as text.
     */
    private static int[] versionNumbers(String version) {
        // Splits on runs of non-digits and drops the empty leading piece: "v1.2-SNAPSHOT" splits
        // into "", "1", "2" (trailing empties are dropped by split) and gives [1, 2].
        return Arrays.stream(version.split("\\D+")).filter(number -> !number.isEmpty()).mapToInt(Integer::parseInt).toArray();
    }
}
