/*
 * Kills the sending player, or one online player named as the only argument, by setting health to
 * zero, and sends chat messages to those involved. Message texts are read from the plugin config
 * at construction. mess.kill guards the self case and mess.kill.others the target case, with
 * operator status accepted for both. The victim of a targeted kill is told who issued it. Two or
 * more arguments, and non-player senders, produce no message.
 */
package com.ralrofen.messentials.commands;

import com.ralrofen.messentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KillCommand implements CommandExecutor {

    String prefix = Main.getInstance().getConfig().getString("prefix");
    String killyourself = Main.getInstance().getConfig().getString("killyourself");
    String nopermission = Main.getInstance().getConfig().getString("no-permission");
    String killothers = Main.getInstance().getConfig().getString("killothers");
    String werekilled = Main.getInstance().getConfig().getString("werekilled");
    String notfound = Main.getInstance().getConfig().getString("not-found");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                if (player.hasPermission("mess.kill") || player.isOp()) {
                    // Health 0 makes the player die; the confirmation is still sent afterwards.
                    player.setHealth(0);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + killyourself));
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', nopermission));
                }
            } else if (args.length == 1) {
                if (player.hasPermission("mess.kill.others") || player.isOp()) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        // The typed name fills %target% in the not-found text, and no one is
                        // harmed.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', notfound).replace("%target%", args[0]));
                        return false;
                    }
                    target.setHealth(0);
                    // Unlike the self case, this confirmation is sent without the prefix.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', killothers).replace("%target%", target.getName()));
                    // %player% becomes the sender's name, so the victim learns who ran the
                    // command.
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', werekilled).replace("%player%", player.getName()));
                } else {
                    // Without the others permission the command ends here with no message, unlike
                    // the self case, which sends the no-permission text.
                    return false;
                }
            }
        }
        return false;
    }
}
