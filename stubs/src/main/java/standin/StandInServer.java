// Stand-in for a Minecraft server, since none is served here; no part of the plugin. It loads a plugin
// jar as a server does, then runs the lines it reads from standard input (see the README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {

    final PrintStream out;
    final World world = new StandInWorld();
    final Set<String> whitelist = new HashSet<>();
    private final Set<String> banned = new HashSet<>();
    private boolean whitelistOn;
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[console] " + message);
        }

        @Override
        public String getName() {
            return "console";
        }
    };

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), new File(args[0]), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.run(line);
        }
    }

    /**
     * Loads the plugin in the jar (or classes folder) from its plugin.yml, with its data folder
     * plugins/NAME/ under root, and enables it.
     */
    public StandInServer(File root, File pluginJar, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.setServer(this);
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginJar.toURI().toURL()}, getClass().getClassLoader());
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Map<String, PluginCommand> commands = new HashMap<>();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        }
        plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")), loader, commands);
        plugin.onEnable();
    }

    /**
     * Runs one line: a player's or the console's command, or a change the server makes itself.
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        String word = words[0];
        try {
            if (word.equals("join")) {
                join(words[1]);
            } else if (word.equals("op")) {
                online(words[1]).op = true;
            } else if (word.equals("perm")) {
                online(words[1]).permissions.add(words[2]);
            } else if (word.equals("whitelist") && words[1].matches("on|off")) {
                whitelistOn = words[1].equals("on");
            } else if (word.equals("whitelist") && words[1].equals("add")) {
                whitelist.add(words[2].toLowerCase());
            } else if (word.equals("ban")) {
                banned.add(words[1].toLowerCase());
            } else if (word.equals("give")) {
                online(words[1]).items.add(words[2]);
            } else if (word.equals("set") && words[2].equals("health")) {
                online(words[1]).setHealth(Double.parseDouble(words[3]));
            } else if (word.equals("set") && words[2].equals("food")) {
                online(words[1]).setFoodLevel(Integer.parseInt(words[3]));
            } else if (word.equals("move")) {
                online(words[1]).teleport(new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            } else if (word.equals("look")) {
                look(online(words[1]));
            } else if (word.equals("say")) {
                say(online(words[1]), line.trim().split("\\s+", 3)[2]);
            } else if (word.startsWith("/")) {
                command(console, words, 0);
            } else if (words.length > 1 && words[1].startsWith("/")) {
                command(online(word), words, 1);
            } else {
                out.println("Unknown command");
            }
        } catch (RuntimeException e) {
            out.println("Cannot run '" + line + "': " + e);
        }
    }

    private StandInPlayer online(String name) {
        StandInPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void join(String name) {
        StandInPlayer player = new StandInPlayer(this, name);
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        if (banned.contains(name.toLowerCase())) {
            login.disallow(PlayerLoginEvent.Result.KICK_BANNED, "You are banned from this server");
        } else if (whitelistOn && !player.isWhitelisted()) {
            login.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, "You are not whitelisted on this server");
        }
        callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            out.println(name + " was kicked: " + login.getKickMessage());
            return;
        }
        players.put(name.toLowerCase(), player);
        callEvent(new PlayerJoinEvent(player));
        out.println(name + " joined");
    }

    private void look(StandInPlayer player) {
        Location at = player.getLocation();
        out.println(player.getName() + ": mode=" + player.getGameMode() + " health=" + player.getHealth() + " food=" + player.getFoodLevel()
                + " fly=" + player.getAllowFlight() + " at=" + at.getX() + "," + at.getY() + "," + at.getZ()
                + " inventory=" + player.items + " time=" + world.getTime());
    }

    private void say(Player player, String message) {
        AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, message);
        // The chat event runs on the calling thread here; Bukkit fires AsyncPlayerChatEvent from a
        // chat thread for players' messages.
        callEvent(chat);
        out.println(String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
    }

    private void command(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        PluginCommand command = label.isEmpty() ? null : plugin.getCommand(label);
        if (command == null) {
            out.println("Unknown command");
            return;
        }
        try {
            // The executor's boolean result is dropped, whereas Bukkit sends the usage text from
            // plugin.yml when it is false.
            command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
        } catch (Throwable e) {
            // The error goes to the output only; Bukkit sends the sender this message in red.
            out.println("An internal error occurred while attempting to perform this command");
            out.println(e);
        }
    }

    private void callEvent(Object event) {
        for (Listener listener : listeners) {
            // Only public handler methods are found, and they run in listener order; Bukkit also
            // finds non-public ones and orders handlers by priority.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }

    @Override
    public Player getPlayer(String name) {
        // Exact name, ignoring case; Bukkit also falls back to an online player whose name starts
        // with the given text.
        return players.get(name.toLowerCase());
    }

    @Override
    public boolean hasWhitelist() {
        return whitelistOn;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        listeners.add(listener);
    }

    private static class StandInWorld implements World {

        private long time;

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public void setTime(long time) {
            this.time = time;
        }

        @Override
        public Location getSpawnLocation() {
            // A fixed point on each call; in Bukkit the spawn comes from the world and can be
            // moved.
            return new Location(0, 64, 0);
        }
    }
}
