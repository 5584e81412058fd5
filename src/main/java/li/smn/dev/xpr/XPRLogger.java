/*
 * Listens for block breaks and passes the player and block material to plugin.blockMined only when
 * that material is in plugin.matList; all other breaks are ignored.
 */
package li.smn.dev.xpr;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class XPRLogger implements Listener
{
	XrayProbabiltyRatio plugin = null;
	
	/**
	 * Block Listener
	 * @param plugin Plugin that counts the Blocks
	 */
	public XPRLogger(XrayProbabiltyRatio plugin)
	{
		this.plugin = plugin;
	}
	
	/**
	 * On Block Break Event
	 * Counts the Blocks of matList
	 * @param event BlockBreakEvent
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event)
	{
		if(plugin.matList.contains(event.getBlock().getType())) plugin.blockMined(event.getPlayer(), event.getBlock().getType());
	}
}
