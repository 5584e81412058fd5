// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor
{
	AQUA, GREEN, RED;

	public String toString()
	{
		return "§" + "bac".charAt(ordinal());
	}
}
