/*
 * Shows one of two fixed help pages listing the plugin's commands. With no arguments page one is
 * shown, and with "2" as the first argument page two is shown. Each page has its own permission,
 * mess.help1 or mess.help2, and operator status passes both. Only the no-permission reply comes
 * from the config; every help line is a literal with '&' colour codes. Console senders get
 * nothing.
 */
package com.ralrofen.messentials.commands;

import com.ralrofen.messentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MHelpCommand implements CommandExecutor {

    /**
     * Read once at construction, so a later config change to this text is not picked up.
     */
    String noperm = Main.getInstance().getConfig().getString("no-permission");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // No arguments always selects page one; any arguments at all skip to the page-two
            // test.
            if (args.length == 0) {
                if (player.hasPermission("mess.help1") || player.isOp()) {
                    // The header and footer are the same line around the entries; &m makes the
                    // dashes strikethrough, and '&' codes become colour codes through
                    // translateAlternateColorCodes.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m------------------&8[&cHelp 1&7/&c2&8]&8&m------------------"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDay &8Â» &7Changes the time to day for everyone"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cNight &8Â» &7Changes the time to night for everyone"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cFeed &8Â» &7Feeds you to full hunger"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cHeal &8Â» &7Heals you to full health"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSetspawn &8Â» &7Sets the world spawn at your location"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSpawn &8Â» &7Teleports you to the set spawn location"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cFly &8Â» &7Toggles on/off fly"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cGMCheck&8Â» &7Checks a players current gamemode"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m------------------&8[&cHelp 1&7/&c2&8]&8&m------------------"));
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            } else if (args[0].equals("2")) {
                if (player.hasPermission("mess.help2") || player.isOp()) {
                    // Page two needs mess.help2 even for a player who may view page one.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m------------------&8[&cHelp 2&7/&c2&8]&8&m------------------"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cAlert &8Â» &7Braodcast a message to everyone"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cClearchat &8Â» &7Clears the chat"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cGmc &8Â» &7Sets your gamemode to creative"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cGms &8Â» &7Sets your gamemode to survival"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cGma &8Â» &7Sets your gamemode to adventure"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cGmspec &8Â» &7Sets your gamemode to spectator"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cCi &8Â» &7Clears your inventory"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cTp &8Â» &7Teleports you to another player"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m------------------&8[&cHelp 2&7/&c2&8]&8&m------------------"));
                } else {
                    // Lacking mess.help2 gives the same configured no-permission text as page one.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', noperm));
                }
            }
        }
        return false;
    }
}
