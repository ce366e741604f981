/*
 * Teleports the sending player to the spawn point of the world they are in when they hold
 * mess.spawn or are an operator, and sends a configured confirmation without the prefix;
 * non-player senders are ignored.
 */
package com.ralrofen.messentials.commands;

import com.ralrofen.messentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor {

    String teleported = Main.getInstance().getConfig().getString("teleportedspawn");
    String nopermission = Main.getInstance().getConfig().getString("no-permission");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("mess.spawn") || player.isOp()) {
                // The spawn comes from player.getWorld(), so a player in another world or
                // dimension goes to that world's spawn, not the main one.
                player.teleport(player.getWorld().getSpawnLocation());
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', teleported));
            }else{
                // The no-permission text is sent as configured, with no prefix and no teleport.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', nopermission));
            }
        }
        return false;
    }
}
