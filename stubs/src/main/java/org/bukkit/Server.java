// Stand-in for the Bukkit server (no Minecraft server can be had here): holds what a real server
// keeps for its plugins: version, logger, listeners, commands and registered recipes.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public class Server {

    protected final PrintStream out;
    private final String version;
    private final Logger logger;
    private final PluginManager pluginManager = new PluginManager();
    private final List<Recipe> recipes = new ArrayList<>();
    private final Map<String, BiConsumer<Player, String[]>> commands = new HashMap<>();
    private boolean running = true;

    public Server(String minecraftVersion, PrintStream out) {
        this.out = out;
        this.version = "git-StandIn (MC: " + minecraftVersion + ")";
        this.logger = createLogger("");
        Bukkit.setServer(this);
    }

    /**
     * A logger that prints to this server's console, each line led by its level and the prefix.
     */
    public Logger createLogger(String prefix) {
        Logger created = Logger.getAnonymousLogger();
        created.setUseParentHandlers(false);
        created.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + prefix + record.getMessage());
                if (record.getThrown() != null) record.getThrown().printStackTrace(out);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return created;
    }

    public String getVersion() {
        return version;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public List<Recipe> getRecipes() {
        return recipes;
    }

    /**
     * Command name to what runs it for a player with the typed arguments.
     */
    public Map<String, BiConsumer<Player, String[]>> getCommands() {
        return commands;
    }

    public boolean isRunning() {
        return running;
    }

    public void shutdown() {
        running = false;
    }
}
