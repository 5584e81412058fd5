// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * A class here, whereas Bukkit's Block is an interface.
 */
public class Block
{
	Material type;

	public Block(Material type)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}
}
