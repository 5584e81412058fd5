// Stand-in for Bukkit's YamlConfiguration: hands each call on to org.bspfsystems.yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

/**
 * Unlike Bukkit's class, it extends nothing and offers only these methods.
 */
public class YamlConfiguration
{
	org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		config.yaml = org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file);
		return config;
	}

	public boolean contains(String path)
	{
		return yaml.contains(path);
	}

	public int getInt(String path)
	{
		return yaml.getInt(path);
	}

	public void set(String path, Object value)
	{
		yaml.set(path, value);
	}

	public void save(File file) throws IOException
	{
		yaml.save(file);
	}
}
