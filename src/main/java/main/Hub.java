/*
 * Bukkit plugin that keeps one hub location in the plugin config and teleports players there by
 * command or by right-clicking a sign. The sethub command writes the player's world name,
 * coordinates, yaw and pitch under the "hub" keys and saves them. The hub and huball commands and
 * the sign handler each read those keys back, rebuild a Location and teleport. The plugin
 * configuration is the only state they share. onEnable prepares the config and registers this
 * object as a listener, so sign clicks reach onPlayerInteract.
 */
package main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Hub extends JavaPlugin implements Listener

{

	@Override
	public void onDisable() {
		System.out.println("The plugin is now deactivated!");
	}
	
	public void onEnable()
	{
		// The config is prepared before the listener is registered, so no sign click can read it
		// earlier.
		loadConfig();
		
		System.out.println("Das Plugin wurde aktiviert!");
		
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	/**
	 * The three command names are tested one after another with separate ifs. The method always
	 * returns true, so Bukkit never shows the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args)
	{
		// p is null for the console. Each branch that uses p first checks that the sender is a
		// Player.
		Player p = sender instanceof Player ? (Player) sender : null;
		if(cmd.getName().equalsIgnoreCase("sethub") && sender instanceof Player)
		{
			if(p.hasPermission("serverhub.sethub"))
			{
				if(args.length == 0)
				{
					FileConfiguration cfg = getConfig();
					
					String n = p.getLocation().getWorld().getName();
					
					double x = p.getLocation().getX();
					
					double y = p.getLocation().getY();
					
					double z = p.getLocation().getZ();
					
					// Location keeps yaw and pitch as floats. They are widened to double here and
					// cast back to float when the hub is read.
					double yaw = p.getLocation().getYaw();
					
					double pitch = p.getLocation().getPitch();
					
					cfg.set("hub.world", n);
					
					cfg.set("hub.x", x);
					
					cfg.set("hub.y", y);
					
					cfg.set("hub.z", z);
					
					cfg.set("hub.yaw", yaw);
					
					cfg.set("hub.pitch", pitch);
					
					// Saving writes the config to disk, so the hub survives a restart.
					saveConfig();
					
					p.sendMessage(ChatColor.AQUA + "Successfully set the hub in the world " + ChatColor.GOLD + p.getWorld().getName() + ChatColor.AQUA + "!");
				}
			}
			else
			{
				p.sendMessage(ChatColor.RED + "You don't have permissions");
			}
		}
		if(cmd.getName().equalsIgnoreCase("hub"))
		{
			if(sender instanceof Player)
			{
				if(p.hasPermission("serverhub.hub"))
				{
					if(args.length == 0)
					{
						FileConfiguration cfg = getConfig();
						
						// getDouble gives 0.0 for a missing key, so only the world name shows
						// whether a hub was ever set.
						double x = cfg.getDouble("hub.x");
						
						double y = cfg.getDouble("hub.y");
						
						double z = cfg.getDouble("hub.z");
						
						double yaw = cfg.getDouble("hub.yaw");
						
						double pitch = cfg.getDouble("hub.pitch");
						
						String n = cfg.getString("hub.world");
						
						if(n == null)
						{
							p.sendMessage(ChatColor.RED + "No hub is set!");
							return true;
						}
						
						World world = Bukkit.getWorld(n);
						
						Location spawn = new Location(world, x, y, z);
						
						spawn.setYaw((float) yaw);
						
						spawn.setPitch((float) pitch);
						
						p.teleport(spawn);
					}
				}
			}
			else
			{
				sender.sendMessage(ChatColor.RED + "You don't have the permission!");
			}
		}
		if(cmd.getName().equalsIgnoreCase("huball") && sender instanceof Player)
		{
			if(args.length == 0)
			{
				if(p.hasPermission("serverhub.huball"))
				{
					// The config is read again for each online player. If no hub is set, the loop
					// returns on the first player before anyone is teleported. With nobody online,
					// no message is sent.
					for(Player online : Bukkit.getOnlinePlayers())
					{
						FileConfiguration cfg = getConfig();
						
						double x = cfg.getDouble("hub.x");
						
						double y = cfg.getDouble("hub.y");
						
						double z = cfg.getDouble("hub.z");
						
						double yaw = cfg.getDouble("hub.yaw");
						
						double pitch = cfg.getDouble("hub.pitch");
						
						String n = cfg.getString("hub.world");
						
						if(n == null)
						{
							p.sendMessage(ChatColor.RED + "No hub is set!");
							return true;
						}
						
						World world = Bukkit.getWorld(n);
						
						Location spawn = new Location(world, x, y, z);
						
						spawn.setYaw((float) yaw);
						
						spawn.setPitch((float) pitch);
						
						online.teleport(spawn);
					}
					
					return true;
				}
			}
			else
			{
				p.sendMessage(ChatColor.RED + "You don't have the permission!");
			}
		}
		return true;
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		// Only right-clicks on blocks whose state is a sign go on.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign)
		{
			Sign s = (Sign) e.getClickedBlock().getState();
			
			// This compares the second line (index 1) with the colour code included, so the stored
			// text must carry that prefix for the sign to match.
			if(s.getLine(1).equalsIgnoreCase("§c[Hub]"))
			{
				if(p.hasPermission("serverhub.signtp"))
				{
					FileConfiguration cfg = getConfig();
					
					double x = cfg.getDouble("hub.x");
					
					double y = cfg.getDouble("hub.y");
					
					double z = cfg.getDouble("hub.z");
					
					double yaw = cfg.getDouble("hub.yaw");
					
					double pitch = cfg.getDouble("hub.pitch");
					
					String n = cfg.getString("hub.world");
					
					if(n == null)
					{
						p.sendMessage(ChatColor.RED + "No hub is set!");
						return;
					}
					
					World world = Bukkit.getWorld(n);
					
					Location spawn = new Location(world, x, y, z);
					
					spawn.setYaw((float) yaw);
					
					spawn.setPitch((float) pitch);
					
					p.teleport(spawn);
				}
				else
				{
					p.sendMessage(ChatColor.RED + "You don't have the permission!");
				}
			}
		}
	}
	
	/**
	 * copyDefaults(true) merges the defaults bundled with the plugin into the loaded config, and
	 * saving writes them out, which creates the file on first start.
	 */
	public void loadConfig()
	{
		FileConfiguration cfg = this.getConfig();
	    cfg.options().copyDefaults(true);
	    saveConfig();
	}
}
