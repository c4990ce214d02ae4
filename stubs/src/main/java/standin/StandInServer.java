// Stand-in for a Minecraft server (none can be had here): loads the plugin that plugin.yml names,
// gives it its data folder <folder>/plugins/<name>, enables it, and then takes typed lines, each
// one thing a player or the console does:
//   join <player> [world] [op]   a player joins, in "world" unless another is named, as an operator with op
//   <player> /<command> [args]   a player runs a command
//   click <player> <slot>        a left click on a slot of the player's open screen
//   craft <player> <recipe key>  a registered recipe laid out in a crafting table; shows its result slot
//   recipes                      the registered recipes, key and result
//   stop                         stops the server
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.logging.Level;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers three shaped recipes, builds the plugin named by plugin.yml's main through its
 * no-argument constructor, calls init and then onEnable, and then acts on each typed line. A
 * player is looked up by the second word unless that word starts with "/", otherwise by the first.
 * Unlike a real server, craft puts the recipe into a fresh table at slot 1 + row * 3 + column,
 * sets the result, fires PrepareItemCraftEvent and prints the result slot as listeners left it. A
 * line that throws a runtime exception is logged and input goes on.
 */
public class StandInServer extends Server {

    private final Map<String, Player> players = new HashMap<>();

    public StandInServer(File folder, String minecraftVersion, PrintStream out) throws ReflectiveOperationException {
        super(minecraftVersion, out);
        getRecipes().add(new ShapedRecipe(new NamespacedKey("minecraft", "chest"), new ItemStack(Material.CHEST, 1))
                .shape("PPP", "P P", "PPP").setIngredient('P', Material.OAK_PLANKS));
        getRecipes().add(new ShapedRecipe(new NamespacedKey("minecraft", "stick"), new ItemStack(Material.STICK, 4))
                .shape("P", "P").setIngredient('P', Material.OAK_PLANKS));
        getRecipes().add(new ShapedRecipe(new NamespacedKey("minecraft", "torch"), new ItemStack(Material.TORCH, 4))
                .shape("C", "S").setIngredient('C', Material.COAL).setIngredient('S', Material.STICK));

        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        getLogger().info("Enabling " + description.getName() + " v" + description.getVersion() + " on " + getVersion());
        plugin.onEnable();
        getLogger().info("Done: type join, <player> /<command>, click, craft, recipes or stop");
    }

    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) return;
        Player player = players.get(words.length > 1 && !words[1].startsWith("/") ? words[1] : words[0]);
        if (words[0].equals("join") && words.length > 1) {
            join(words);
        } else if (words[0].equals("recipes")) {
            getRecipes().forEach(recipe -> out.println(((ShapedRecipe) recipe).getKey() + " -> " + recipe.getResult()));
        } else if (words[0].equals("stop")) {
            out.println("Stopping the server");
            shutdown();
        } else if (player == null) {
            out.println("Unknown line, or no such player has joined: " + line);
        } else if (words[0].equals("click") && words.length > 2) {
            click(player, Integer.parseInt(words[2]));
        } else if (words[0].equals("craft") && words.length > 2) {
            craft(player, words[2]);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            BiConsumer<Player, String[]> command = getCommands().get(words[1].substring(1).toLowerCase());
            if (command == null) player.sendMessage("Unknown command. Type \"/help\" for help.");
            else command.accept(player, Arrays.copyOfRange(words, 2, words.length));
        } else {
            out.println("Unknown line: " + line);
        }
    }

    private void join(String[] words) {
        boolean op = words.length > 2 && words[words.length - 1].equals("op");
        String world = words.length > (op ? 3 : 2) ? words[2] : "world";
        Player player = new Player(words[1], new World(world), op, out);
        players.put(player.getName(), player);
        out.println(player.getName() + " joined " + world + (op ? " as an operator" : ""));
        getPluginManager().callEvent(new PlayerJoinEvent(player));
    }

    private void click(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            out.println(player.getName() + " has no screen open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(view, slot, true);
        getPluginManager().callEvent(event);
        ItemStack item = view.getTopInventory().getItem(slot);
        if (!event.isCancelled() && item != null) {
            view.getTopInventory().setItem(slot, null);
            out.println("[" + player.getName() + "] takes " + item);
        }
    }

    private void craft(Player player, String key) {
        ShapedRecipe recipe = getRecipes().stream().map(ShapedRecipe.class::cast)
                .filter(registered -> registered.getKey().toString().equals(key)).findFirst().orElse(null);
        if (recipe == null) {
            out.println("No recipe is registered under " + key);
            return;
        }
        CraftingInventory table = new CraftingInventory("Crafting");
        String[] rows = recipe.getShape();
        Map<Character, ItemStack> ingredients = recipe.getIngredientMap();
        for (int row = 0; row < rows.length; row++) {
            for (int column = 0; column < rows[row].length(); column++) {
                table.setItem(1 + row * 3 + column, ingredients.get(rows[row].charAt(column)));
            }
        }
        table.setResult(recipe.getResult());
        getPluginManager().callEvent(new PrepareItemCraftEvent(new InventoryView(player, table), recipe));
        out.println("[" + player.getName() + "] crafts " + key + " in " + player.getWorld().getName() + ", result: "
                + (table.getResult() == null ? "empty" : table.getResult()));
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "server"), args.length > 1 ? args[1] : "1.16.5", out);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (server.isRunning() && (line = input.readLine()) != null) {
            try {
                server.handle(line);
            } catch (RuntimeException exception) {
                server.getLogger().log(Level.SEVERE, "Could not handle: " + line, exception);
            }
        }
    }
}
