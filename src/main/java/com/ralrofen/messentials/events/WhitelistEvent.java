/*
 * Handles logins only while the server whitelist is on. Players not on the whitelist are refused
 * with the configured whitelisted text. A whitelisted player whose login was marked as a whitelist
 * refusal is let back in. With the whitelist off, the event is left untouched.
 */
package com.ralrofen.messentials.events;

import com.ralrofen.messentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class WhitelistEvent implements Listener {
	String whitelisted = Main.getInstance().getConfig().getString("whitelisted");
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e){
		Player p = e.getPlayer();
		// The config text is read at construction, so changing it needs a new listener instance.
		if(Bukkit.getServer().hasWhitelist()){
			if(!p.isWhitelisted()){
				e.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, ChatColor.translateAlternateColorCodes('&', whitelisted));
			}else if(e.getResult() == PlayerLoginEvent.Result.KICK_WHITELIST){
				// Only a whitelist refusal is lifted; a ban or a full server still stands.
				e.allow();
			}
		}
	}
}
