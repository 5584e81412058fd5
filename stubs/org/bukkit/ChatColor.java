// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor
{
	AQUA, GREEN, RED;

	@Override
	public String toString()
	{
		return "§" + "bac".charAt(ordinal());
	}
}
