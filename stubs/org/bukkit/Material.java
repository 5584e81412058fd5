// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material
{
	STONE, DIAMOND_ORE, COAL_ORE, IRON_ORE, GOLD_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE, EMERALD_ORE, DIRT
}
