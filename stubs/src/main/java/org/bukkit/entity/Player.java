// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	final String name;
	Location location;
	boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public void setOp(boolean op) { this.op = op; }

	public void sendMessage(String message) { System.out.println(name + ": " + message); }

	/**
	 * Ignores the permission name, so an op has every permission and a non-op none, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) { return op; }

	public void teleport(Location to) {
		location = to;
		System.out.println(name + " is at " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
	}

	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location; }
}
