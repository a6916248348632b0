/*
 * Checks a plugin's hub commands and hub signs on an in-process Bukkit server. Before each test,
 * an operator standing at the HUB position runs sethub. The server is then stopped and rebuilt on
 * the same folder, so the hub has to come back from saved configuration. Each test joins players
 * at the AWAY spot, acts, and compares their printed locations with HUB and AWAY.
 */
package main;

import static org.junit.Assert.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class HubTest
{
	/**
	 * Both strings follow Location.toString: world name, x, y, z, yaw, pitch, separated by spaces.
	 */
	static final String HUB = "world 1.5 64.0 -3.0 90.0 10.0", AWAY = "end 0.0 0.0 0.0 0.0 0.0";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Bukkit server;

	// An operator sets the hub; a restart reads it back.
	@Before
	public void setHub() throws Exception
	{
		server = new Bukkit(folder.getRoot());
		Player p = server.join("op", "world", 1.5, 64, -3, 90, 10);
		p.op = true;
		server.dispatch(p, "sethub");
		server.stop();
		server = new Bukkit(folder.getRoot());
	}

	Player join(boolean op)
	{
		Player p = server.join("p", "end", 0, 0, 0, 0, 0);
		p.op = op;
		return p;
	}

	void click(Player p, Action action, Sign sign) throws Exception
	{
		server.getPluginManager().callEvent(new PlayerInteractEvent(p, action, sign));
	}

	@Test
	public void setHubByOperatorsOnly()
	{
		Player op = join(true);
		// The non-operator stands at AWAY, so if their sethub took effect, the operator's hub
		// would land there instead of at HUB.
		server.dispatch(join(false), "sethub");
		server.dispatch(op, "hub");
		assertEquals(HUB, op.getLocation().toString());
	}

	@Test
	public void hubByOperatorsOnly()
	{
		Player p = join(false), op = join(true);
		server.dispatch(p, "hub");
		server.dispatch(op, "hub");
		// Joining the two locations lets one assertion check both players.
		assertEquals(AWAY + HUB, p.getLocation() + "" + op.getLocation());
	}

	@Test
	public void hubAllSendsEveryone()
	{
		Player p = join(false), op = join(true);
		server.dispatch(op, "huball");
		assertEquals(HUB + HUB, p.getLocation() + "" + op.getLocation());
	}

	@Test
	public void signByOperatorsOnly() throws Exception
	{
		Player p = join(false), op = join(true);
		// A non-operator's click on a marked sign, an operator's click on an uncoloured [Hub] sign
		// and a click on air must leave both players at AWAY.
		click(p, Action.RIGHT_CLICK_BLOCK, new Sign("", "§C[HUB]"));
		click(op, Action.RIGHT_CLICK_BLOCK, new Sign("", "[Hub]"));
		click(op, Action.RIGHT_CLICK_AIR, null);
		assertEquals(AWAY + AWAY, p.getLocation() + "" + op.getLocation());
		click(op, Action.RIGHT_CLICK_BLOCK, new Sign("", "§C[HUB]"));
		assertEquals(HUB, op.getLocation().toString());
	}
}
