/*
 * Fills the hunger bar of the sending player, or of one online player named as the only argument,
 * and confirms in chat. Message texts are loaded from the plugin config when the executor is
 * created. The branch is chosen by argument count: zero feeds the sender, one feeds a target found
 * by name, and more shows the configured feedusage text. Each branch checks its own permission,
 * mess.feed or mess.feed.others, with operator status accepted for both.
 */
package com.ralrofen.messentials.commands;

import com.ralrofen.messentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCommand implements CommandExecutor {

    String prefix = Main.getInstance().getConfig().getString("prefix");
    String fed = Main.getInstance().getConfig().getString("fed");
    String noperm = Main.getInstance().getConfig().getString("no-permission");
    String usage = Main.getInstance().getConfig().getString("feedusage");
    String fedothers = Main.getInstance().getConfig().getString("fedothers");
    String notfound = Main.getInstance().getConfig().getString("not-found");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                if (player.hasPermission("mess.feed") || player.isOp()) {
                    // 20 is a full food bar; saturation and exhaustion are not changed by this
                    // call.
                    player.setFoodLevel(20);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + fed));
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            } else if (args.length == 1) {
                if (player.hasPermission("mess.feed.others") || player.isOp()) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        // An offline or unknown name stops here with the not-found text, and
                        // nobody is fed.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', notfound).replace("%target%", args[0]));
                        return false;
                    }
                    target.setFoodLevel(20);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + fedothers).replace("%target%", target.getName()));
                    // The target is sent the same fed text the sender would see for themselves,
                    // but without the prefix.
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', fed));
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            } else {
                // Two or more arguments end here with the usage text, unprefixed.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', usage));
            }
        }
        return false;
    }
}
