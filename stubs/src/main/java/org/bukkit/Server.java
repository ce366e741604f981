// Stand-in of the Bukkit API (not served by any registry here): only what MEssentials and the stand-in server call.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

    /**
     * The online player of that name, ignoring case, or null.
     */
    Player getPlayer(String name);

    boolean hasWhitelist();

    PluginManager getPluginManager();
}
