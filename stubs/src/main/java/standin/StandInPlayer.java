// Stand-in for a Minecraft server's player, since none is served here; no part of the plugin. It keeps
// the state that commands change and prints each message it is sent.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer implements Player {

    boolean op;
    final Set<String> permissions = new HashSet<>();
    final List<String> items = new ArrayList<>();
    private final StandInServer server;
    private final String name;
    private GameMode mode = GameMode.SURVIVAL;
    private double health = 20;
    private int food = 20;
    private boolean flight;
    private Location location;

    StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
        location = server.world.getSpawnLocation();
    }

    @Override
    public void sendMessage(String message) {
        server.out.println("[" + name + "] " + message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    /**
     * Only nodes added with perm count and the op flag is ignored, unlike Bukkit, where ops also
     * hold nodes that default to op.
     */
    @Override
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    @Override
    public boolean isWhitelisted() {
        return server.whitelist.contains(name.toLowerCase());
    }

    @Override
    public GameMode getGameMode() {
        return mode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        this.mode = mode;
    }

    @Override
    public double getHealth() {
        return health;
    }

    /**
     * Takes any value, unlike Bukkit, which throws outside zero to maximum health.
     */
    @Override
    public void setHealth(double health) {
        this.health = health;
    }

    @Override
    public int getFoodLevel() {
        return food;
    }

    @Override
    public void setFoodLevel(int value) {
        food = value;
    }

    @Override
    public boolean getAllowFlight() {
        return flight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        this.flight = flight;
    }

    @Override
    public World getWorld() {
        return server.world;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    @Override
    public PlayerInventory getInventory() {
        return items::clear;
    }
}
