/*
 * Switches a player sender, or one named online player, to spectator mode and reports each outcome
 * with message texts from the plugin config. All nine texts are read when the executor is
 * constructed, so Main.getInstance() must already hold a loaded config by then, and an existing
 * instance never sees later config edits. onCommand branches on argument count: no arguments
 * change the sender, one argument changes the named target, and more arguments only show the usage
 * text. Senders that are not players get no reply.
 */
package com.ralrofen.messentials.commands;

import com.ralrofen.messentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpectatorCommand implements CommandExecutor {
	String alreadyingm = Main.getInstance().getConfig().getString("alreadyingm");
	String gmspec = Main.getInstance().getConfig().getString("gmspec");
	String updated = Main.getInstance().getConfig().getString("gamemodeupdated");
	String noperm = Main.getInstance().getConfig().getString("no-permission");
	String usage = Main.getInstance().getConfig().getString("gmspecusage");
	String prefix = Main.getInstance().getConfig().getString("prefix");
	String gmspecothers = Main.getInstance().getConfig().getString("gmspecothers");
	String targetalready = Main.getInstance().getConfig().getString("targetalreadyingm");
	String notfound = Main.getInstance().getConfig().getString("not-found");
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if(args.length == 0){
				if(player.hasPermission("mess.gmspec") || player.isOp()){
					// Checking first means a player who is already in spectator mode gets the
					// alreadyingm text and setGameMode is not called again.
					if(!player.getGameMode().equals(GameMode.SPECTATOR)){
						player.setGameMode(GameMode.SPECTATOR);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + gmspec));
						
					}else{
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + alreadyingm));
					}
				}else{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
				}
			}else if(args.length == 1){
				if(player.hasPermission("mess.gmspec.others") || player.isOp()){
					Player target = Bukkit.getPlayer(args[0]);
					if(target == null){
						// The typed name is inserted after colour translation, so any '&' codes
						// typed in the argument stay literal.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', notfound).replace("%target%", args[0]));
						return false;
					}
					if(!target.getGameMode().equals(GameMode.SPECTATOR)){
						target.setGameMode(GameMode.SPECTATOR);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + gmspecothers).replace("%target%", target.getName()));
						// The target gets the plain gamemodeupdated text without the prefix, while
						// the sender gets the prefixed text with %target% filled in.
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', updated));
					}else{
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + targetalready).replace("%target%", target.getName()));
					}
				}else{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
				}
			}else{
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', usage));
			}
		}

		return false;
	}
}
