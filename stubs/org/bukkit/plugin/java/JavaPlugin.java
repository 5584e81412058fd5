// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin
{
	Server server;
	File dataFolder;

	public void init(Server server, File dataFolder)
	{
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer()
	{
		return server;
	}

	public Logger getLogger()
	{
		return Logger.getLogger(dataFolder.getName());
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public void saveResource(String name, boolean replace)
	{
		File file = new File(dataFolder, name);
		try
		{
			dataFolder.mkdirs();
			// The replace flag is ignored, and an existing file makes this throw; Bukkit instead
			// logs a warning and keeps the file.
			Files.copy(getClass().getResourceAsStream("/" + name), file.toPath());
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
