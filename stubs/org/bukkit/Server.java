// Stand-in for Bukkit's Server and the Minecraft server; console lines in README.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
	public JavaPlugin plugin;
	List<Listener> listeners = new ArrayList<>();
	List<Player> players = new ArrayList<>();
	HashMap<Runnable, long[]> tasks = new HashMap<>();
	long tick;

	public Server(File pluginsFolder) throws Exception
	{
		plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
	}

	public Server getPluginManager()
	{
		return this;
	}

	public Server getScheduler()
	{
		return this;
	}

	/**
	 * The plugin argument is ignored here, whereas Bukkit ties each listener to the plugin that
	 * registered it.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		tasks.put(task, new long[] {tick + delay, period});
		return tasks.size();
	}

	public List<Player> getOnlinePlayers()
	{
		return players;
	}

	public Player getPlayer(String name)
	{
		for(Player p : players) if(p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}

	public void console(String line) throws Exception
	{
		String[] w = line.split(" ");
		if(w[0].equals("join")) players.add(new Player(w[1], line.endsWith(" op")));
		if(w[0].equals("break"))
		{
			for(Listener l : listeners)
			{
				for(Method m : l.getClass().getMethods())
				{
					// Every @EventHandler method receives a BlockBreakEvent whatever its parameter
					// type; Bukkit dispatches only to handlers declaring that event type.
					if(m.isAnnotationPresent(EventHandler.class)) m.invoke(l, new BlockBreakEvent(new Block(Material.valueOf(w[2])), getPlayer(w[1])));
				}
			}
		}
		if(w[0].equals("say") && description.contains("commands." + w[2].substring(1))) plugin.onCommand(getPlayer(w[1]), new Command(w[2].substring(1)), w[2].substring(1), Arrays.copyOfRange(w, 3, w.length));
		if(w[0].equals("wait")) for(long end = tick + Long.parseLong(w[1]); tick < end;)
		{
			tick++;
			for(Runnable task : tasks.keySet())
			{
				long[] t = tasks.get(task);
				if(t[0] > tick) continue;
				t[0] += t[1];
				task.run();
			}
		}
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) server.console(in.nextLine());
		server.plugin.onDisable();
	}
}
