/*
 * Sets the time of the sender's current world to night for players holding mess.night or operator
 * status and confirms in chat; arguments are ignored, and non-player senders get no reply.
 */
package com.ralrofen.messentials.commands;

import com.ralrofen.messentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NightCommand implements CommandExecutor {

    String night = Main.getInstance().getConfig().getString("night");
    String noperm = Main.getInstance().getConfig().getString("no-permission");
    String prefix = Main.getInstance().getConfig().getString("prefix");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("mess.night") || player.isOp()) {
                // In the 24000-tick day cycle, 13000 matches the vanilla night preset; other
                // worlds keep their own time.
                player.getWorld().setTime(13000);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + night));
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
            }
        }
        return false;
    }
}
