/*
 * Puts the sending player, or one online player named as the only argument, into creative mode and
 * reports the result in chat. Message texts are copied from the plugin config while the executor
 * is constructed, so edits made after that do not appear. With no arguments the sender's own mode
 * is checked and changed. With one argument the target is resolved through Bukkit.getPlayer and
 * gets the same check. Any other count shows the configured usage text, and console senders are
 * ignored.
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

public class CreativeCommand implements CommandExecutor {

    /**
     * alreadyingm and targetalreadyingm are shared keys, so the same wording serves every game
     * mode command that reads them.
     */
    String alreadyingm = Main.getInstance().getConfig().getString("alreadyingm");
    String gmc = Main.getInstance().getConfig().getString("gmc");
    String updated = Main.getInstance().getConfig().getString("gamemodeupdated");
    String noperm = Main.getInstance().getConfig().getString("no-permission");
    String usage = Main.getInstance().getConfig().getString("gmcusage");
    String prefix = Main.getInstance().getConfig().getString("prefix");
    String gmcothers = Main.getInstance().getConfig().getString("gmcothers");
    String targetalready = Main.getInstance().getConfig().getString("targetalreadyingm");
    String notfound = Main.getInstance().getConfig().getString("not-found");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                // mess.gmc guards only the self case; changing someone else needs mess.gmc.others
                // or operator status.
                if (player.hasPermission("mess.gmc") || player.isOp()) {
                    // When the sender is already in creative mode nothing changes and only the
                    // alreadyingm notice is sent.
                    if (!player.getGameMode().equals(GameMode.CREATIVE)) {
                        player.setGameMode(GameMode.CREATIVE);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + gmc));
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + alreadyingm));
                    }
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            } else if (args.length == 1) {
                if (player.hasPermission("mess.gmc.others") || player.isOp()) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        // The early return leaves the target lookup failed with no mode change;
                        // the unmatched argument fills %target%.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', notfound).replace("%target%", args[0]));
                        return false;
                    }
                    if (!target.getGameMode().equals(GameMode.CREATIVE)) {
                        target.setGameMode(GameMode.CREATIVE);
                        // %target% is replaced after colour translation, so the player's name is
                        // inserted as typed by the server, not recoloured.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + gmcothers).replace("%target%", target.getName()));
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', updated));
                    } else {
                        // A target already in creative mode is left untouched and is not messaged;
                        // only the sender hears about it.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + targetalready).replace("%target%", target.getName()));
                    }
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            } else {
                // Two or more arguments show the configured gmcusage text, which is sent without
                // the prefix.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', usage));
            }
        }
        return false;
    }
}
