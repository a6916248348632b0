// Bukkit stand-in.
package org.bukkit.block;

public class Sign extends Block
{
	private final String[] lines;

	public Sign(String... lines) { this.lines = lines; }
	/**
	 * Missing lines read as empty here, where Bukkit throws for an index out of range.
	 */
	public String getLine(int index) { return index < lines.length ? lines[index] : ""; }
}
