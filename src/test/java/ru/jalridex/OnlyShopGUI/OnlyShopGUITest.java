/*
 * Drives the OnlyShopGUI plugin through the console Server stub and checks its printed output.
 * start writes an optional config.yml into a temporary plugins folder, captures System.out in out,
 * builds the Server (which enables the plugin), then joins bob and opens the shop. run feeds one
 * console line and returns just what that line printed.
 */
package ru.jalridex.OnlyShopGUI;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class OnlyShopGUITest {
	static final String GOODIES = "goodies: {DIAMOND: {amount: 2, price: 10, discount: 15}, WOOL-14: {amount: 3, price: 5},"
		+ " EMERALD: {amount: 1, price: 1, discount: -1}}";
	static final String BAG = "bob has Inventory (36 slots)\n";

	@Rule
	public TemporaryFolder root = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	Path config;

	// bob joins and opens the shop.
	String start(boolean vault, String text, String join) throws Exception {
		config = root.newFolder("plugins", "OnlyShopGUI").toPath().resolve("config.yml");
		if (text != null)
			Files.writeString(config, text);
		// Redirected before the Server exists, so output from enabling the plugin is captured too.
		System.setOut(new PrintStream(out));
		server = new Server(root.getRoot(), vault);
		run("join bob " + join);
		return run("bob /onlyshop");
	}

	String run(String line) throws Exception {
		out.reset();
		server.line(line);
		return out.toString();
	}

	static void expect(String output, String part) { assertTrue(output, output.contains(part)); }

	@Test
	public void enableWritesDefaultsAndOpensShop() throws Exception {
		String s = start(true, null, "0");
		// Slots are shop-lines times 9: the default 3 gives 27.
		expect(s, "(27 slots)\n 0 DIAMOND x1 [");
		expect(s, " 2 GOLD_INGOT x1 [§3Amount: 8, §6Price: 50 coins, §e-10% VIP]\n"
			+ " 3 EMERALD x1 [§3Amount: 4, §6Price: 200 coins, §eOnly VIP]\nbob");
		assertEquals("shop-lines: 3\nfill-empty: false\n", Files.readString(config));
	}

	// A VIP pays 10 - 10*15/100.
	@Test
	public void leftClickBuys() throws Exception {
		start(true, GOODIES, "100 onlyshop.vip");
		run("bob click 1");
		run("bob click 1");
		String s = run("bob click 0");
		expect(s, " 1 WOOL:14 x1 [");
		// Bob buys wool twice at 5 and one diamond at 10 - 150/100 = 9 under integer division, so
		// 100 - 5 - 5 - 9 = 81. The two wool buys of 3 each top up one stack of 6.
		expect(s, " 81.0\n" + BAG + " 0 WOOL:14 x6\n 1 DIAMOND x2\n");
	}

	@Test
	public void fillEmptyUsesNewSlotsUntilFull() throws Exception {
		start(true, "fill-empty: true\n" + GOODIES, "500");
		for (int i = 0; i < 36; i++)
			run("bob click 1");
		// Bob makes 36 buys of 3 wool at 5 each, each in a new slot, so 500 - 180 = 320. The 37th
		// buy is refused as full, and bob's open inventory is then null.
		expect(run("bob click 1"), "full\nbob sees null\nbob balance 320.0\n");
	}

	// Short money, shift and right clicks, a VIP-only good, an own stack.
	@Test
	public void refusedClicksTakeAndGiveNothing() throws Exception {
		start(true, GOODIES, "9");
		server.players.get("bob").getInventory().setItem(0, OSListener.plugin.shop.getItem(1));
		// 27 is the first raw slot past the 27-slot shop, which the stub maps to bob's slot 0,
		// where the stack above was put.
		for (String click : new String[] {"0", "1 shift", "1 right", "27", "2"})
			expect(run("bob click " + click), " balance 9.0\n" + BAG);
	}

	@Test
	public void reloadShowsEditedGoodiesWithPermissionOnly() throws Exception {
		start(true, "shop-lines: 1\n" + GOODIES, "0 onlyshop.reload");
		Files.writeString(config, "goodies: {NOPE: {}, STONE: {amount: 1, price: 1}}");
		expect(run("bob /onlyshop reload"), "Configuration reloaded");
		expect(run("bob /onlyshop"), "(9 slots)\n 0 STONE x1 [§3Amount: 1, §6Price: 1 coins]\nbob balance");
		run("join bob 0");
		// Rejoining replaces bob with no permissions, so the Server prints the plugin.yml usage,
		// as it does when onCommand returns false.
		expect(run("bob /onlyshop reload"), "bob: /onlyshop [reload]");
	}

	@Test
	public void withoutVaultThePluginDisablesItself() throws Exception {
		expect(start(false, null, "100"), "bob sees null");
	}
}
