// Stand-in of the Bukkit API (not served by any registry here): only what MEssentials and the stand-in server call.
package org.bukkit;

public interface World {

    long getTime();

    void setTime(long time);

    Location getSpawnLocation();
}
