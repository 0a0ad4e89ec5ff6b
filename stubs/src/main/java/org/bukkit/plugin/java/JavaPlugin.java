// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.*;

public class JavaPlugin {
	/**
	 * Bukkit instead gives each plugin its own folder.
	 */
	public File getDataFolder() { return Bukkit.getServer().getDataFolder(); }

	public void onEnable() {}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
}
