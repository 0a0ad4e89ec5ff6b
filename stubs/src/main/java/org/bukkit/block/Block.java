// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	final Material type;
	final Sign state;

	public Block(Material type, Sign state) {
		this.type = type;
		this.state = state;
	}

	public Material getType() { return type; }
	/**
	 * Bukkit returns BlockState here, not Sign.
	 */
	public Sign getState() { return state; }
}
