/*
 * Teleports a player sender to a named online player, or, with two names, moves the first named
 * player to the second. One argument needs mess.tp and two need mess.tp.others, and operators pass
 * both checks. Any other argument count and any non-player sender produce no reply. The texts are
 * read from config once, when the executor is built.
 */
package com.ralrofen.messentials.commands;

import com.ralrofen.messentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPCommand implements CommandExecutor {
	
	String teleported2 = Main.getInstance().getConfig().getString("teleported2");
	String teleported = Main.getInstance().getConfig().getString("teleported");
	String noperm = Main.getInstance().getConfig().getString("no-permission");
	String prefix = Main.getInstance().getConfig().getString("prefix");
	String notfound = Main.getInstance().getConfig().getString("not-found");
	String notfound2 = Main.getInstance().getConfig().getString("not-found2");
	String self = Main.getInstance().getConfig().getString("self");
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if (args.length == 1) {
					if(player.hasPermission("mess.tp") || player.isOp()){
						Player target = Bukkit.getServer().getPlayer(args[0]);
						if(target == null){
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', notfound).replace("%target%", args[0]));
							return false;
						}
						// When the sender names themselves, the method stops here with the self
						// text and no teleport happens.
						if(target == player){
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', self));
							return false;
						}
						player.teleport(target.getLocation());
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', teleported).replace("%target%", target.getName()));
						
					}else{
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
					}
					}else if (args.length == 2){
						if(player.hasPermission("mess.tp.others") || player.isOp()){
							Player target = Bukkit.getServer().getPlayer(args[0]);
							Player target2 = Bukkit.getServer().getPlayer(args[1]);
							// Both lookups are reported before returning, so a sender who mistypes
							// both names sees two not-found messages.
							if(target == null){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', notfound).replace("%target%", args[0]));
							}
							if(target2 == null){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', notfound2).replace("%target2%", args[1]));
							}
							if(target == null || target2 == null){
								return false;
							}
							// Only the case where both names resolve to the sender is refused. For
							// example, if A types "/tp A B" while B is online, target is the
							// sender and target2 is B, so A is moved to B.
							if(target == player && target2 == player){
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', self));
								return false;
							}
							// Only target moves; neither teleported player gets a message.
							target.teleport(target2.getLocation());
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', teleported2).replace("%target%", target.getName()).replace("%target2%", target2.getName()));
						}else{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
						}
					}
		}

		return false;
	}
}
