// Bukkit API and server stand-in, one running at a time.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit
{
	private static Bukkit server;
	private final Map<String, World> worlds = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Properties yml = new Properties();
	private final JavaPlugin plugin;

	public Bukkit(File folder) throws Exception
	{
		server = this;
		// plugin.yml loads as properties; a command is a key with no value.
		try(InputStream in = Bukkit.class.getResourceAsStream("/plugin.yml"))
		{
			yml.load(in);
		}
		plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.config = new FileConfiguration(new File(folder, "plugins/" + yml.getProperty("name") + "/config.yml"));
		plugin.onEnable();
	}

	public static Bukkit getServer() { return server; }
	/**
	 * Creates any unknown world on request, where Bukkit returns null for a world that does not
	 * exist.
	 */
	public static World getWorld(String name) { return server.worlds.computeIfAbsent(Objects.requireNonNull(name), World::new); }
	public static Collection<Player> getOnlinePlayers() { return server.players; }

	public Player join(String name, String world, double x, double y, double z, float yaw, float pitch)
	{
		Location location = new Location(getWorld(world), x, y, z);
		location.setYaw(yaw);
		location.setPitch(pitch);
		Player player = new Player(name, location);
		players.add(player);
		return player;
	}

	public void dispatch(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		if("".equals(yml.getProperty(words[0])) && !words[0].equals("commands"))
		{
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		else
		{
			sender.sendMessage("Unknown command.");
		}
	}

	public void stop() { plugin.onDisable(); }
	public Bukkit getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Handlers run in registration order, ignoring priority and cancellation, unlike Bukkit's
	 * plugin manager.
	 */
	public void callEvent(Object event) throws Exception
	{
		for(Listener listener : listeners)
		{
			for(Method method : listener.getClass().getMethods())
			{
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				{
					method.invoke(listener, event);
				}
			}
		}
	}
}
