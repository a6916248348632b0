// Bukkit stand-in.
package org.bukkit.block;

public class Block
{
	/**
	 * Returns the block itself, not a separate BlockState as in Bukkit.
	 */
	public Block getState() { return this; }
}
