// Stand-in of the Bukkit API (not served by any registry here): only what MEssentials and the stand-in server call.
package org.bukkit;

public enum GameMode {
    CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
