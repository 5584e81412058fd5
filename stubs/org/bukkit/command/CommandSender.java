// Stand-in for Bukkit's CommandSender: prints messages; only operators have permissions.
package org.bukkit.command;

public class CommandSender
{
	String name;
	boolean op;

	public CommandSender(String name, boolean op)
	{
		this.name = name;
		this.op = op;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * The name is ignored; Bukkit checks each permission separately.
	 */
	public boolean hasPermission(String permission)
	{
		return op;
	}

	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}
}
