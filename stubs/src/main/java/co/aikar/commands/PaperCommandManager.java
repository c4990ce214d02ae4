// Stand-in for the ACF command framework (not served by the registries here): registers a command
// class under its @CommandAlias and runs the method that the typed arguments call for, after the
// permissions of the class and of the method.
package co.aikar.commands;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.CommandPermission;
import co.aikar.commands.annotation.Default;
import co.aikar.commands.annotation.Subcommand;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PaperCommandManager {

    private final JavaPlugin plugin;

    public PaperCommandManager(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void registerCommand(BaseCommand command) {
        for (String alias : command.getClass().getAnnotation(CommandAlias.class).value().split("\\|")) {
            plugin.getServer().getCommands().put(alias.toLowerCase(), (player, args) -> run(command, player, args));
        }
    }

    private void run(BaseCommand command, Player player, String[] args) {
        for (Method method : command.getClass().getMethods()) {
            Subcommand subcommand = method.getAnnotation(Subcommand.class);
            // The matched method is invoked with only the player, so later arguments never reach
            // it, unlike ACF, which resolves method parameters from the typed arguments.
            if (args.length == 0 ? !method.isAnnotationPresent(Default.class)
                    : subcommand == null || !subcommand.value().equalsIgnoreCase(args[0])) continue;
            if (!permitted(player, command.getClass().getAnnotation(CommandPermission.class))
                    || !permitted(player, method.getAnnotation(CommandPermission.class))) {
                player.sendMessage("\u00A7cI'm sorry, but you do not have permission to perform this command.");
                return;
            }
            try {
                method.invoke(command, player);
            } catch (IllegalAccessException | InvocationTargetException exception) {
                throw new IllegalStateException("Command " + method.getName() + " failed", exception.getCause());
            }
            return;
        }
        player.sendMessage("\u00A7cUnknown command.");
    }

    private static boolean permitted(Player player, CommandPermission permission) {
        return permission == null || player.hasPermission(permission.value());
    }
}
