/*
 * Drives the plugin through the stub Server. run starts a fresh server on the test's folder, which
 * reloads any saved data, captures System.out so player messages can be read, and feeds the
 * console lines in order.
 */
package li.smn.dev.xpr;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class XrayProbabiltyRatioTest
{
	/**
	 * JUnit creates a new instance for each test, so each test gets its own folder and starts
	 * without saved data.
	 */
	File folder = new File("target/test-" + Math.random());
	Server server;
	
	String run(String... lines) throws Exception
	{
		server = new Server(folder);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		for(String line : lines) server.console(line);
		return out.toString("UTF-8");
	}
	
	@Test
	public void stats() throws Exception
	{
		// Steve's command (he lacks op) and the query for Alex (who never joined) print nothing,
		// so the output starts with Admin's report; one diamond over two stone gives o/s 0.5.
		assertTrue(run("join Admin op", "join Steve", "break Steve STONE", "break Steve STONE", "break Steve DIAMOND_ORE", "say Steve /xpr stats Steve", "say Admin /xpr stats Alex", "say Admin /xpr stats", "say Admin /xpr stats steve").startsWith("[Admin] §b==§f[§aSteve§f's Stats]§b==\n[Admin] §bDIAMOND_ORE§f: §cSuspected§f(o/s: 0.5)\n[Admin] §bCOAL_ORE§f: §aOK§f(o/s: 0.0)\n"));
	}
	
	@Test
	public void monitor() throws Exception
	{
		String mined = "[Admin] [§cXPR Monitor§f] §eSteve§f mined §e";
		assertEquals(mined + "COAL_ORE\n" + mined + "EMERALD_ORE\n", run("join Admin op", "join Steve", "say Steve /xpr monitor Admin", "say Admin /xpr monitor steve", "break Steve COAL_ORE", "break Steve STONE", "break Steve DIRT", "break Admin COAL_ORE", "break Steve EMERALD_ORE", "say Admin /xpr monitor Steve", "break Steve IRON_ORE"));
	}
	
	@Test
	public void save() throws Exception
	{
		// The save during the 18000-tick wait recorded only the first stone; onDisable must write
		// the rest before the second run reloads it, which again gives o/s 0.5.
		run("join Steve", "break Steve STONE", "wait 18000", "break Steve STONE", "break Steve DIAMOND_ORE");
		assertTrue(new String(Files.readAllBytes(new File(folder, "XrayProbabiltyRatio/users.yml").toPath())).startsWith("Steve:\n  STONE: 1\n  DIAMOND_ORE: 0\n"));
		server.plugin.onDisable();
		assertTrue(run("join Admin op", "join Steve", "say Admin /xpr stats Steve").contains("DIAMOND_ORE§f: §cSuspected§f(o/s: 0.5)"));
	}
}
