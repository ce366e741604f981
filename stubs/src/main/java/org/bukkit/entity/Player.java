// Stand-in of the Bukkit API (not served by any registry here): only what MEssentials and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

    String getDisplayName();

    boolean isOp();

    boolean hasPermission(String name);

    boolean isWhitelisted();

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    double getHealth();

    void setHealth(double health);

    int getFoodLevel();

    void setFoodLevel(int value);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    PlayerInventory getInventory();
}
