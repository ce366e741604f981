/*
 * Sets the time of the sender's current world to day for players holding mess.day or operator
 * status and confirms in chat; arguments are ignored, and non-player senders get no reply.
 */
package com.ralrofen.messentials.commands;

import com.ralrofen.messentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DayCommand implements CommandExecutor {

    String day = Main.getInstance().getConfig().getString("day");
    String noperm = Main.getInstance().getConfig().getString("no-permission");
    String prefix = Main.getInstance().getConfig().getString("prefix");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("mess.day") || player.isOp()) {
                // World time is counted in ticks of a 24000-tick day; 1000 matches the vanilla day
                // preset, and only the sender's world changes.
                player.getWorld().setTime(1000);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + day));
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
            }
        }
        return false;
    }
}
