// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	private Location location;

	public Player(String name, Location location) { super(name); this.location = location; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	/**
	 * Only replaces the location, while Bukkit's teleport returns a boolean and fires events.
	 */
	public void teleport(Location location) { this.location = location; }
}
