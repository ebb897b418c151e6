/*
 * Replays text actions through org.bukkit.Server and checks what they print. Each test builds a
 * new Server, which loads and enables the plug-in. The start method clears Main.duty first because
 * that static set outlives a single test.
 */
package renvovel.Guard;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

// Actions played as the start plays them: g is a guard, p is not.
public class MainTest {

	/**
	 * Matches the prefix CommandListener builds, with each ChatColor printing as § and its code.
	 */
	private static final String TAG = "§7[§5PrisonGuard§7] ";
	private static final String G = "[to g] " + TAG;
	private static final String GEARED = "effects [SPEED 2, NIGHT_VISION 0, INCREASE_DAMAGE 0]\narmour [CHAINMAIL_BOOTS";
	/**
	 * What "g inv" prints with no duty gear: survival mode, no effects, empty armour and no items.
	 */
	private static final String OFF = "g: SURVIVAL, food 20, fire 0, effects []\narmour [null, null, null, null]\n";
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		Main.duty.clear();
		server = new Server();
		// All println output now lands in out, and UTF-8 keeps the § signs intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The replace yields "g join prisonguard.guard prisonguard.sword ... prisonguard.out", so
		// g holds seven nodes and p joins holding none of them.
		run("g join" + " guard sword bow pot arrow drug out".replace(" ", " prisonguard."), "p join");
	}

	/** Plays the lines and returns what the last one printed. */
	private String run(String... lines) {
		for (String line : lines) {
			// Clearing before each line means only the last line's output is returned.
			out.reset();
			server.act(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private void onDuty() {
		run("g say /duty", "wait 200");
	}

	@Test
	public void enablesFromPluginYml() {
		for (String node : "sword bow pot arrow drug see admin out".split(" ")) {
			assertNotNull(server.getPluginManager().getPermission("prisonguard." + node));
		}
		// handlers maps each registered event method to its listener, so this proves the plug-in
		// registered itself as a listener.
		assertTrue(server.getPluginManager().handlers.containsValue(server.plugin));
	}

	@Test
	public void eachCommandSendsItsOrder() {
		String[] orders = { "sword", "hand over your sword", "bow", "hand over your bow", "pot", "hand over your potions",
				"arrow", "hand over your arrows", "drug", "hand over your drugs", "go", "get out" };
		for (int i = 0; i < orders.length; i += 2) {
			assertTrue(run("g say /" + orders[i] + " p").startsWith("[to p] " + TAG + "§cg§e orders you to " + orders[i + 1] + "!\n[to g] "));
		}
	}

	@Test
	public void ordersRefuseWithoutNodeNameOrOnlinePlayer() {
		assertEquals("[to p] " + TAG + "§cYou are not allowed to do this!\n", run("p say /sword g"));
		// A wrong argument count makes onCommand return false, so the usage text is printed with
		// <command> replaced by bow.
		assertEquals("[to g] /bow <player>\n", run("g say /bow"));
		assertEquals(G + "§cx is not online!\n", run("g say /go x"));
	}

	@Test
	public void dutyStartsAfter200TicksAndEndsAtOnce() {
		assertEquals(G + "§eYou will be put on duty in 10 seconds...\n", run("g say /duty"));
		assertTrue(run("wait 199", "g inv").startsWith("g: SURVIVAL"));
		assertEquals(TAG + "§cg§a is now on duty!\n", run("wait 1"));
		String gear = run("g inv");
		assertTrue(gear.startsWith("g: ADVENTURE, food 20, fire 0, " + GEARED));
		// Splitting gives one more piece than there are tags, so this asks for nine "Property of
		// g" tags.
		assertEquals(10, gear.split("Property of g").length);
		assertTrue(gear.contains("\n0: DIAMOND_SWORD:0 x1 §bSword [§5Property of g] {DURABILITY=5, DAMAGE_ALL=6, FIRE_ASPECT=1}\n"));
		assertEquals(TAG + "§cg§a is no longer on duty!\n", run("g say /duty"));
		assertEquals(OFF, run("g inv"));
		assertEquals("", run("p say /duty", "wait 200"));
		// Toggling during the wait and again after it must still leave g off the duty list.
		run("g say /duty", "wait 100", "g say /duty", "wait 200", "g say /duty");
		assertFalse(Main.duty.contains("g"));
	}

	@Test
	public void onDutyBlocksListedCommands() {
		onDuty();
		assertEquals(G + "§cCommand is not allowed while on duty!\n", run("g say /Plot   Home 2"));
		assertTrue(run("g say /home bed").contains("not allowed"));
		// /homes begins with "home", yet it is not blocked and gets the unknown-command reply.
		assertEquals("[to g] Unknown command: homes\n", run("g say /homes"));
		assertEquals("[to p] Unknown command: home\n", run("p say /home bed"));
	}

	@Test
	public void onDutyFreezesHunger() {
		onDuty();
		// Whether the plug-in cancels the change or resets it, g's food must stay at 20.
		assertEquals("g food 20\n", run("g hunger 5"));
		assertEquals("p food 5\n", run("p hunger 5"));
	}

	@Test
	public void onDutyLocksGuardGear() {
		onDuty();
		assertEquals("click cancelled\n", run("g click 0"));
		assertEquals("drop cancelled\n", run("g drop 9"));
		// The bone goes to the first empty slot, 4 here, and unlike the gear it may be dropped.
		assertEquals("drop allowed\n", run("g give bone", "g drop 4"));
		assertEquals("click allowed\n", run("g click 5"));
	}

	@Test
	public void onDutyBlocksItemFrames() {
		onDuty();
		assertEquals("frame cancelled\n", run("g frame"));
		assertEquals("frame allowed\n", run("p frame"));
	}

	@Test
	public void deathOnDutyDropsBonesAndRespawnRegears() {
		onDuty();
		assertEquals("g died, drops [BONE:0 x3], exp 0\n", run("g die 30"));
		assertTrue(run("g respawn", "g inv").contains(GEARED));
	}

	@Test
	public void quittingEndsDuty() {
		onDuty();
		// Kept beforehand, because quit removes g from the server's player map.
		Object g = server.getPlayerExact("g");
		run("g quit");
		assertFalse(Main.duty.contains("g"));
		assertEquals(OFF, g + "\n");
	}

	@Test
	public void chatOnDutyIsTagged() {
		onDuty();
		// On duty the chat format gains a red [Guard] tag, while p keeps the default <name>
		// format.
		assertEquals("§c[Guard] §ag§f> §fhi\n", run("g say hi"));
		assertEquals("<p> hi\n", run("p say hi"));
	}
}
