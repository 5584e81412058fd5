/*
 * Wraps one YAML file in the plugin's data folder. saveDefaultConfig copies the bundled resource
 * of that name only if the file is absent, getConfig parses the file once and caches it, and
 * saveConfig writes the cache back, logging any IOException instead of throwing it.
 */
package li.smn.dev.xpr;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class BConfig
{
	XrayProbabiltyRatio plugin = null;
	File file = null;
	YamlConfiguration config = null;
	
	/**
	 * Config File in the Plugin's Folder
	 * @param plugin Plugin
	 * @param fileName Name of the File
	 */
	public BConfig(XrayProbabiltyRatio plugin, String fileName)
	{
		this.plugin = plugin;
		file = new File(plugin.getDataFolder(), fileName);
	}
	
	/**
	 * Writes the default File if missing
	 */
	public void saveDefaultConfig()
	{
		if(!file.exists()) plugin.saveResource(file.getName(), false);
	}
	
	/**
	 * Get the Config, loaded on first use
	 * @return YamlConfiguration
	 */
	public YamlConfiguration getConfig()
	{
		// The file is parsed only on the first call, so later edits to it on disk are not read
		// again.
		if(config == null) config = YamlConfiguration.loadConfiguration(file);
		
		return config;
	}
	
	/**
	 * Saves the Config to the File
	 */
	public void saveConfig()
	{
		try
		{
			getConfig().save(file);
		}
		catch(IOException e)
		{
			plugin.getLogger().severe(e.toString());
		}
	}
}
