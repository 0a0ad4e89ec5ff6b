// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	GREEN, GOLD, AQUA;

	public String toString() { return "\u00a7" + "a6b".charAt(ordinal()); }
}
