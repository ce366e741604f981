/*
 * Toggles whether the sending player, or one online player named as the only argument, is allowed
 * to fly, and reports the new state in chat. Message texts are read from the plugin config when
 * the executor is built. The current allow-flight flag decides the direction of each toggle, so
 * repeated runs alternate between enabling and disabling. mess.fly guards the self case and
 * mess.fly.others the target case, with operator status accepted for both. Other argument counts
 * show the configured flyusage text.
 */
package com.ralrofen.messentials.commands;

import com.ralrofen.messentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {

    String prefix = Main.getInstance().getConfig().getString("prefix");
    String noperm = Main.getInstance().getConfig().getString("no-permission");
    String flyenabled = Main.getInstance().getConfig().getString("flyenabled");
    String flydisabled = Main.getInstance().getConfig().getString("flydisabled");
    String flyusage = Main.getInstance().getConfig().getString("flyusage");
    /**
     * The config key read here is flyenabledother, singular, and the next field likewise reads
     * flydisabledother.
     */
    String flyenabledothers = Main.getInstance().getConfig().getString("flyenabledother");
    String flydisabledothers = Main.getInstance().getConfig().getString("flydisabledother");
    String notfound = Main.getInstance().getConfig().getString("not-found");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                if (player.hasPermission("mess.fly") || player.isOp()) {
                    // Reading getAllowFlight before setting it makes the command a toggle, for
                    // example false becomes true and the flyenabled text is sent.
                    if (player.getAllowFlight()) {
                        player.setAllowFlight(false);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + flydisabled));
                    } else {
                        player.setAllowFlight(true);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + flyenabled));
                    }
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            } else if (args.length == 1) {
                if (player.hasPermission("mess.fly.others") || player.isOp()) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        // The unmatched name fills %target% and the method returns before any
                        // flight state changes.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', notfound).replace("%target%", args[0]));
                        return false;
                    }
                    // The target's own flag decides the direction, independent of the sender's
                    // flight state.
                    if (target.getAllowFlight()) {
                        target.setAllowFlight(false);
                        // Only the sender is messaged in this branch; the target's flight
                        // permission changes without a notice to them.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + flydisabledothers).replace("%target%", target.getName()));
                    } else {
                        target.setAllowFlight(true);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + flyenabledothers).replace("%target%", target.getName()));
                    }
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            } else {
                // Two or more arguments show flyusage, which is sent without the prefix.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', flyusage));
            }
        }
        return false;
    }
}
