// Bukkit API stand-in.
package org.bukkit.block;

public class Sign {
	final String[] lines;

	public Sign(String[] lines) { this.lines = lines; }

	public String getLine(int index) { return lines[index]; }
}
