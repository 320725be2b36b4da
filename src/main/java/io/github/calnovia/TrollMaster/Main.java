/*
 * Bukkit plugin entry point: on enable it merges and saves the default configuration, registers
 * the troll command handler and its tab completer, prints a startup banner, and, if the
 * checkupdate setting is true, reports on the console whether an update check found a newer
 * version. The configuration is loaded before the flag is read.
 */
package io.github.calnovia.TrollMaster;

import io.github.calnovia.TrollMaster.Commands.TrollCommands;
import io.github.calnovia.TrollMaster.utils.TabComplete;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	
	
	@Override
	public void onEnable() {
		// Default values bundled with the plugin fill in any keys missing from the loaded config.
		getConfig().options().copyDefaults(true);
		// Writes config.yml only when no file exists yet, so existing user edits are kept.
		saveDefaultConfig();
		new TrollCommands(this);
		// getCommand returns null if the plugin descriptor does not declare troll.
		getCommand("troll").setTabCompleter(new TabComplete());
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "-------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "        Troll Master is now online         ");
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "-------------------------------------------");
		// A missing key reads as false, which skips the check.
		if(getConfig().getBoolean("checkupdate")) {
			final UpdateChecker updater = new UpdateChecker(this, 71127);
			try {
			    // onEnable waits for this call to return before finishing startup.
			    if (updater.checkForUpdates()) {

					Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "-----------------------------------------------------");
					Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "              Troll Master is outdated               ");
					Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "  Download the latest version in the spigot website  ");
					Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "-----------------------------------------------------");
			    } else {
			    	Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "-------------------------------------------");
					Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "        Troll Master is up to date         ");
					Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "-------------------------------------------");
			    }
			} catch (Exception e) {
			    getLogger().info("Could not check for updates! Stacktrace:");
			    e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "-------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "        Troll Master is now offline        ");
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "-------------------------------------------");
	}
}
