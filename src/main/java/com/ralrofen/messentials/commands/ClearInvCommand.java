/*
 * Empties the inventory of the sending player, or of one online player named as the only argument,
 * and confirms it in chat. Message texts are read from the plugin config when the executor is
 * built. Non-player senders are turned away before any permission check. Two or more arguments
 * fall through without any message.
 */
package com.ralrofen.messentials.commands;

import com.ralrofen.messentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearInvCommand implements CommandExecutor {

    String invcleared = Main.getInstance().getConfig().getString("invcleared");
    String prefix = Main.getInstance().getConfig().getString("prefix");
    String invclearedtarget = Main.getInstance().getConfig().getString("invclearedtarget");
    String targetcleared = Main.getInstance().getConfig().getString("targetcleared");
    String noperm = Main.getInstance().getConfig().getString("no-permission");
    String notfound = Main.getInstance().getConfig().getString("not-found");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returning before the cast means the console cannot clear anyone's inventory, even with a
        // target name.
        if (!(sender instanceof Player)) {
            return false;
        }
        Player player = (Player) sender;
        if (args.length == 0) {
            if (player.hasPermission("mess.ci") || player.isOp()) {
                // Nothing is saved before the clear, so this command has no way to give the items
                // back.
                player.getInventory().clear();
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + invcleared));
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
            }
        } else if (args.length == 1) {
            if (player.hasPermission("mess.ci.others") || player.isOp()) {
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    // The name the sender typed is inserted after colour translation, and the
                    // method returns before any inventory is touched.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', notfound).replace("%target%", args[0]));
                    return false;
                }
                target.getInventory().clear();
                // The sender's confirmation carries the prefix and the target's name; the target
                // is told separately, without the prefix.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + targetcleared).replace("%target%", target.getName()));
                target.sendMessage(ChatColor.translateAlternateColorCodes('&', invclearedtarget));
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
            }
        }
        return false;
    }
}
