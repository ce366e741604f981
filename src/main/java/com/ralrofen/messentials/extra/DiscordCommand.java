package com.ralrofen.messentials.extra;

import com.ralrofen.messentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DiscordCommand implements CommandExecutor {
	String discord = Main.getInstance().getConfig().getString("discord");
	String noperm = Main.getInstance().getConfig().getString("no-permission");
	
	/**
	 * Sends the configured text to a player sender if they have the permission or are an operator; the
	 * text is read once, at construction.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			return false;
		}
		Player player = (Player) sender;
		if(player.hasPermission("mess.discord") || player.isOp()){
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', discord));
		}else{
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
		}
		return false;
	}
}
