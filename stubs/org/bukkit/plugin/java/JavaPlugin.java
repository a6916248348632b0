// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin
{
	/**
	 * Filled in by the stub server before onEnable.
	 */
	public FileConfiguration config;

	public void onEnable() { }
	public void onDisable() { }
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) { return false; }
	public Bukkit getServer() { return Bukkit.getServer(); }
	public FileConfiguration getConfig() { return config; }
	public void saveConfig() { config.save(); }
}
