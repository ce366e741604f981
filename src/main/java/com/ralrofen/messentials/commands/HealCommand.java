/*
 * Restores health for the sending player, or for one online player named as the only argument, and
 * confirms it in chat. Message texts are loaded from the plugin config when the executor is
 * constructed. Zero arguments heal the sender under mess.heal, one argument heals a target under
 * mess.heal.others, and operator status passes either check. Any larger count shows the configured
 * healusage text, and non-player senders get no reply.
 */
package com.ralrofen.messentials.commands;

import com.ralrofen.messentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {

    String prefix = Main.getInstance().getConfig().getString("prefix");
    String healed = Main.getInstance().getConfig().getString("healed");
    String noperm = Main.getInstance().getConfig().getString("no-permission");
    String usage = Main.getInstance().getConfig().getString("healusage");
    String healedothers = Main.getInstance().getConfig().getString("healedothers");
    String notfound = Main.getInstance().getConfig().getString("not-found");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                if (player.hasPermission("mess.heal") || player.isOp()) {
                    // 20 health points is ten hearts, a player's default maximum; hunger and
                    // potion effects are left unchanged.
                    player.setHealth(20);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + healed));
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            } else if (args.length == 1) {
                if (player.hasPermission("mess.heal.others") || player.isOp()) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        // An unknown or offline name returns here with the not-found text, and
                        // nobody's health is set.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', notfound).replace("%target%", args[0]));
                        return false;
                    }
                    target.setHealth(20);
                    // The sender sees the prefixed healedothers text with %target% replaced by the
                    // target's name.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + healedothers).replace("%target%", target.getName()));
                    // The target receives the plain healed text, the same one sent to a player who
                    // heals themselves, without the prefix.
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', healed));

                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            } else {
                // Two or more arguments produce the usage text instead of healing anyone.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', usage));
            }
        }
        return false;
    }
}
