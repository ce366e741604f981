/*
 * Switches a player, or one online player named as the only argument, into adventure mode and
 * reports the outcome in colour-coded chat. All message texts are read from the plugin
 * configuration once, when the executor is constructed. Main.getInstance() must therefore already
 * hold a loaded config at that point, and later config edits do not reach this instance. onCommand
 * branches on the argument count: none acts on the sender, one acts on a looked-up target, more
 * prints a usage line. Senders that are not players get no reply.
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

public class AdventureCommand implements CommandExecutor {

    /**
     * Each field still holds raw '&' colour codes; they are only translated when a message is
     * built.
     */
    String alreadyingm = Main.getInstance().getConfig().getString("alreadyingm");
    String gma = Main.getInstance().getConfig().getString("gma");
    String updated = Main.getInstance().getConfig().getString("gamemodeupdated");
    String noperm = Main.getInstance().getConfig().getString("no-permission");
    String usage = Main.getInstance().getConfig().getString("gmausage");
    String prefix = Main.getInstance().getConfig().getString("prefix");
    String gmaothers = Main.getInstance().getConfig().getString("gmaothers");
    String targetalready = Main.getInstance().getConfig().getString("targetalreadyingm");
    String notfound = Main.getInstance().getConfig().getString("not-found");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                // Either the permission or operator status is enough; mess.gma covers only the
                // self case, and mess.gma.others is checked separately for targets.
                if (player.hasPermission("mess.gma") || player.isOp()) {
                    // Checking the current mode first avoids a redundant change and lets the
                    // player be told they are already in adventure mode.
                    if (!player.getGameMode().equals(GameMode.ADVENTURE)) {
                        player.setGameMode(GameMode.ADVENTURE);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + gma));
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + alreadyingm));
                    }
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            } else if (args.length == 1) {
                if (player.hasPermission("mess.gma.others") || player.isOp()) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        // The typed name is substituted after colour translation, so an '&' in it
                        // stays literal; the early return skips any mode change.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', notfound).replace("%target%", args[0]));
                        return false;
                    }
                    if (!target.getGameMode().equals(GameMode.ADVENTURE)) {
                        target.setGameMode(GameMode.ADVENTURE);
                        // The sender gets the prefixed confirmation naming the target, while the
                        // target receives the shared gamemodeupdated text without the prefix.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + gmaothers).replace("%target%", target.getName()));
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', updated));
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + targetalready).replace("%target%", target.getName()));
                    }
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            } else {
                // Two or more arguments reach this fixed usage line.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cIncorrect Usage! &7/gma (target)"));
            }
        }

        // Returning false is how Bukkit marks a command as failed, which makes it also send the
        // usage text registered for the command.
        return false;
    }
}
