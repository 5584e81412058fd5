package li.smn.dev.xpr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class XrayProbabiltyRatio extends JavaPlugin
{
	Logger xprLog = null;
	
	HashMap<String, String> monitored = new HashMap<String, String>();
	HashMap<String, Integer> mined = new HashMap<String, Integer>();
	
	List<Material> matList = new ArrayList<Material>();
	
	BConfig oreCFG = null;
	
	/**
	 * On Plugin Enabled
	 * Logger and Events registration
	 */
	public void onEnable()
	{
		xprLog = this.getLogger();
		
		this.getServer().getPluginManager().registerEvents(new XPRLogger(this), this);
		
		matList.add(Material.STONE);
		matList.add(Material.DIAMOND_ORE);
		matList.add(Material.COAL_ORE);
		matList.add(Material.IRON_ORE);
		matList.add(Material.GOLD_ORE);
		matList.add(Material.REDSTONE_ORE);
		matList.add(Material.GLOWING_REDSTONE_ORE);
		matList.add(Material.EMERALD_ORE);
		
		oreCFG = new BConfig(this, "users.yml");
		
		oreCFG.saveDefaultConfig();
		oreCFG.saveConfig();
		
		// Every 18000 ticks, move the in-memory counts of online players into the config and save it
		this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new BukkitRunnable()
		{		
			@Override
			public void run()
			{
				// Only online players are written to the config; counts for players who have gone
				// offline stay in memory.
				for(Player p : getServer().getOnlinePlayers())
				{
					for(Material m : matList)
					{
						// Saved total plus the unsaved count, then the unsaved count is zeroed, so
						// allBlocksMined never counts the same blocks twice.
						int total = oreCFG.getConfig().contains(p.getName() + "." + m.toString()) ? oreCFG.getConfig().getInt(p.getName() + "." + m.toString()) : 0;
						total += getBlocksMined(p.getName(), m);
						resetBlocksMined(p.getName(), m);
						
						oreCFG.getConfig().set(p.getName() + "." + m.toString(), total);
					}
				}
				
				oreCFG.saveConfig();
			}
		},0,18000);
		
		xprLog.info("Started XPR");
	}
	
	/**
	 * On Plugin Disabled
	 * Saves unsaved counts, Logger
	 */
	public void onDisable()
	{
		for(String key : mined.keySet())
		{
			String path = key.replace('-', '.');
			oreCFG.getConfig().set(path, oreCFG.getConfig().getInt(path) + mined.get(key));
		}
		oreCFG.saveConfig();
		
		xprLog.warning("Stopped XPR!");
	}
	
	/**
	 * On Command Event
	 * Monitoring & Statistics
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("xpr"))
		{
			// Both subcommands need a target that is online; otherwise the command ends silently.
			if(args.length < 2 || this.getServer().getPlayer(args[1]) == null) return true;
			
			if(args[0].equalsIgnoreCase("monitor"))
			{
				if(!sender.hasPermission("xpr.monitor")) return true;

				
				// Toggles monitoring, and only one monitor is kept per target. Any permitted
				// sender can switch it off.
				if(!monitored.containsKey(this.getServer().getPlayer(args[1]).getName()))
				{
					monitored.put(this.getServer().getPlayer(args[1]).getName(), sender.getName());
				}
				else
				{
					monitored.remove(this.getServer().getPlayer(args[1]).getName());
				}
			}
			
			if(args[0].equalsIgnoreCase("stats"))
			{
				if(!sender.hasPermission("xpr.stats")) return true;
				
				String playerName = this.getServer().getPlayer(args[1]).getName();
				
				sender.sendMessage(ChatColor.AQUA + "==§f[" + ChatColor.GREEN + playerName + "§f's Stats]" + ChatColor.AQUA + "==");
				
				for(Material m : matList)
				{
					// Stone is the denominator, so it gets no line of its own.
					if(m == Material.STONE) continue;
					
					int stone = allBlocksMined(playerName, Material.STONE);
					int ore = allBlocksMined(playerName, m);
					
					// When the stone count is 0, the double division gives Infinity (shown as
					// Suspected) or NaN when ore is also 0 (shown as OK); it never throws.
					String message = (this.isSuspectable(ore, stone) ? ChatColor.RED + "Suspected§f(o/s: " + ((double)ore / stone) + ")" : ChatColor.GREEN + "OK§f(o/s: " + ((double)ore / stone) + ")");
					sender.sendMessage(ChatColor.AQUA + m.toString() + "§f: " +  message);
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Calculate whether elements can be suspect xray
	 * @param oreCount Amount of Ore
	 * @param stoneCount Amount of Stone
	 * @return If the numbers can be suspect
	 */
	public boolean isSuspectable(double oreCount, double stoneCount)
	{
		// A ratio of 0.5 or more is suspected, e.g. 30 ore to 60 stone is exactly 0.5.
		if((oreCount / stoneCount) >= 0.50) return true;
		
		return false;
	}
	
	/**
	 * Get Amount of Blocks mined
	 * @param playerName PlayerName for Players
	 * @param m MaterialObject
	 * @return int Amount since last Reset
	 */
	public int getBlocksMined(String playerName, Material m)
	{
		return !mined.containsKey(playerName + "-" + m.toString()) ? 0 : mined.get(playerName + "-" + m.toString());
	}
	
	/**
	 * Method to reset Blocks Mined per Player
	 * @param playerName Name of the Player
	 * @param m Material to reset
	 */
	public void resetBlocksMined(String playerName, Material m)
	{
		mined.put(playerName + "-" + m.toString(), 0);
	}
	
	/**
	 * Get total Amount of Blocks mined, saved count plus count since last Reset
	 * @param playerName Name of the Player
	 * @param m Material
	 * @return int total Amount
	 */
	public int allBlocksMined(String playerName, Material m)
	{
		return (oreCFG.getConfig().contains(playerName + "." + m.toString()) ? oreCFG.getConfig().getInt(playerName + "." + m.toString()) : 0) + getBlocksMined(playerName, m);
	}
	
	/**
	 * Increases Blocks Mined
	 * @param p Player
	 * @param m Material
	 */
	public void blockMined(Player p, Material m)
	{
		if(monitored.containsKey(p.getName()))
		{
			// Stone breaks are counted but not announced.
			if(m != Material.STONE)
			{
				String toSend = "[§cXPR Monitor§f] §e" + p.getName() + "§f mined §e" + m.toString();
				Player monitor = this.getServer().getPlayer(monitored.get(p.getName()));
				if(monitor != null) monitor.sendMessage(toSend);
			}
		}
		
		// In-memory keys are "name-MATERIAL", while config paths use "name.MATERIAL" so that each
		// player becomes a YAML section.
		int currentMined = !mined.containsKey(p.getName() + "-" + m.toString()) ? 1 : mined.get(p.getName() + "-" + m.toString()) + 1;
		
		mined.put(p.getName() + "-" + m.toString(), currentMined);
	}
}
