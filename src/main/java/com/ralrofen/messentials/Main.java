/*
 * Enables the plugin in a fixed order: it stores itself in a static field, writes the default
 * config.yml if none exists yet, binds one new executor object to each of eighteen commands, and
 * registers three listeners with the server's plugin manager.
 */
package com.ralrofen.messentials;

import com.ralrofen.messentials.commands.AdventureCommand;
import com.ralrofen.messentials.commands.ClearInvCommand;
import com.ralrofen.messentials.commands.CreativeCommand;
import com.ralrofen.messentials.commands.DayCommand;
import com.ralrofen.messentials.commands.FeedCommand;
import com.ralrofen.messentials.commands.FlyCommand;
import com.ralrofen.messentials.commands.HealCommand;
import com.ralrofen.messentials.commands.KillCommand;
import com.ralrofen.messentials.commands.MHelpCommand;
import com.ralrofen.messentials.commands.NightCommand;
import com.ralrofen.messentials.commands.SpawnCommand;
import com.ralrofen.messentials.commands.SpectatorCommand;
import com.ralrofen.messentials.commands.SurvivalCommand;
import com.ralrofen.messentials.commands.TPCommand;
import com.ralrofen.messentials.events.ChatFormatEvent;
import com.ralrofen.messentials.events.DeveloperJoinEvent;
import com.ralrofen.messentials.events.WhitelistEvent;
import com.ralrofen.messentials.extra.DiscordCommand;
import com.ralrofen.messentials.extra.StoreCommand;
import com.ralrofen.messentials.extra.TeamspeakCommand;
import com.ralrofen.messentials.extra.TwitterCommand;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start. Every executor and listener reads its texts from the config when it is built,
 * so the instance is set and the config saved before any of them is made.
 */
public class Main extends JavaPlugin {

    /**
     * Null until onEnable assigns it; nothing in this class resets it.
     */
    private static Main instance;

    /**
     * Gives the running plugin to classes that are not handed a reference; called before onEnable
     * it returns null.
     */
    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        // Leaves an existing config.yml as it is, so a server owner's edits are read on the next
        // start instead of being replaced by the defaults.
        saveDefaultConfig();

        // Each name must be declared under commands in plugin.yml: getCommand returns null for any
        // other name, and setExecutor on that null would throw and stop the enabling.
        getCommand("gma").setExecutor(new AdventureCommand());
        getCommand("gmc").setExecutor(new CreativeCommand());
        getCommand("gms").setExecutor(new SurvivalCommand());
        getCommand("gmspec").setExecutor(new SpectatorCommand());
        getCommand("ci").setExecutor(new ClearInvCommand());
        getCommand("day").setExecutor(new DayCommand());
        getCommand("night").setExecutor(new NightCommand());
        getCommand("feed").setExecutor(new FeedCommand());
        getCommand("fly").setExecutor(new FlyCommand());
        getCommand("heal").setExecutor(new HealCommand());
        getCommand("kill").setExecutor(new KillCommand());
        getCommand("mhelp").setExecutor(new MHelpCommand());
        getCommand("spawn").setExecutor(new SpawnCommand());
        getCommand("tp").setExecutor(new TPCommand());
        getCommand("discord").setExecutor(new DiscordCommand());
        getCommand("teamspeak").setExecutor(new TeamspeakCommand());
        getCommand("store").setExecutor(new StoreCommand());
        getCommand("twitter").setExecutor(new TwitterCommand());

        // Every listener is registered with this plugin as its owner, after all executors are
        // bound.
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new ChatFormatEvent(), this);
        pluginManager.registerEvents(new DeveloperJoinEvent(), this);
        pluginManager.registerEvents(new WhitelistEvent(), this);
    }
}
