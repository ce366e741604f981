/*
 * When a player whose name matches either of two fixed names, ignoring case, joins, they are sent
 * a coloured hard-coded status line; nobody else gets anything.
 */
package com.ralrofen.messentials.events;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class DeveloperJoinEvent implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player d = e.getPlayer();
		if(d.getName().equalsIgnoreCase("DevPlayerOne") || d.getName().equalsIgnoreCase("DevPlayerTwo")){
			d.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7This server is running &cMEssentials &7version &c1.1.0 &8(&7Up to date!&8)"));
		}
	}
}
