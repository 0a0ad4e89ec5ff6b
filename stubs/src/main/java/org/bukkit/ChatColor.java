// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), GOLD('6'), AQUA('b');

	final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00a7" + code; }
}
