/*
 * Replaces the format of each chat event it receives with the configured chatformat template, with
 * colour codes translated and %name% and %message% filled in from the sender's display name and
 * text. Because the text is added after translation, '&' codes a player types stay literal.
 */
package com.ralrofen.messentials.events;

import com.ralrofen.messentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatFormatEvent implements Listener {
	/**
	 * The template is read once, when the listener is constructed, so config edits only apply to a
	 * new instance.
	 */
	String chatformat = Main.getInstance().getConfig().getString("chatformat");
	@EventHandler
	public void chatFormat(AsyncPlayerChatEvent event){

		Player p = event.getPlayer();

		// '%' in player text is escaped so it cannot act as a format specifier
		event.setFormat(ChatColor.translateAlternateColorCodes('&', chatformat).replace("%name%", p.getDisplayName().replace("%", "%%")).replace("%message%", event.getMessage().replace("%", "%%")));
	}
}
