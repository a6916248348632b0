// Bukkit stand-in.
package org.bukkit.command;

// Operators hold every permission.
public class CommandSender
{
	public boolean op;
	private final String name;

	public CommandSender(String name) { this.name = name; }
	public boolean hasPermission(String permission) { return op; }
	/**
	 * Prints to standard output with the sender's name, instead of sending chat.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
