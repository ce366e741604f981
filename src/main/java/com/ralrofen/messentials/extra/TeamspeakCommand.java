/*
 * Sends a player sender the configured teamspeak text when they hold mess.ts or are an operator,
 * and the no-permission text otherwise. Non-player senders are turned away without any message.
 */
package com.ralrofen.messentials.extra;

import com.ralrofen.messentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamspeakCommand implements CommandExecutor {
	/**
	 * Captured once at construction from the plugin config held by Main.getInstance(), so later
	 * config edits are not seen by an existing instance.
	 */
	String teamspeak = Main.getInstance().getConfig().getString("teamspeak");
	String noperm = Main.getInstance().getConfig().getString("no-permission");
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(!(sender instanceof Player)){
			return false;
		}
		Player player = (Player) sender;
		if(player.hasPermission("mess.ts") || player.isOp()){
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', teamspeak));
		}else{
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
		}
		return false;
	}
}
