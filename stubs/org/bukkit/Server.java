// Stand-in: a console server; typed lines act as players.
package org.bukkit;

import java.io.File;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event.Result;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	public final Map<String, Player> players = new HashMap<>();
	final Map<String, Map<String, String>> commands;
	final JavaPlugin plugin;

	/**
	 * Unlike Bukkit, building the server loads the plugin.yml main class and enables it at once.
	 */
	public Server(File root, boolean vault) throws ReflectiveOperationException {
		if (vault)
			pluginManager.plugins.put("Vault", new JavaPlugin());
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		(plugin.dataFolder = new File(root, "plugins/" + description.get("name"))).mkdirs();
		plugin.enabled = true;
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	// Its one service: Vault's economy.
	public Server getServicesManager() { return this; }

	/**
	 * Any plugin entry named Vault yields a fresh Economy; Bukkit returns only registered
	 * providers.
	 */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return pluginManager.getPlugin("Vault") == null ? null : new RegisteredServiceProvider<>(service.cast(new Economy()));
	}

	/**
	 * The holder is ignored; Bukkit keeps it on the inventory.
	 */
	public Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }

	public void line(String line) throws ReflectiveOperationException {
		String[] w = line.trim().split("\\s+");
		String l = String.join(" ", w), label = w.length > 1 ? w[1].substring(1) : "";
		Player p = players.get(w[0]);
		if (l.matches("join \\S+ \\d+(\\.\\d+)?( \\S+)*"))
			players.put(w[1], p = new Player(w[1], Double.parseDouble(w[2]), Set.of(Arrays.copyOfRange(w, 3, w.length))));
		else if (p != null && l.matches("\\S+ /.+") && commands.containsKey(label)) {
			if (plugin.enabled && !plugin.onCommand(p, new Command(label), label, Arrays.copyOfRange(w, 2, w.length)))
				p.sendMessage(commands.get(label).get("usage"));
		} else if (p != null && p.open != null && l.matches("\\S+ click \\d+( shift| right)?")) {
			int slot = Integer.parseInt(w[2]);
			InventoryClickEvent e = new InventoryClickEvent(p, slot, l);
			pluginManager.callEvent(e);
			// Not denied: the stack is taken.
			if (e.result != Result.DENY)
				e.getInventory().setItem(slot, null);
		} else {
			System.out.println("? join NAME MONEY [PERMISSION ...] | NAME /COMMAND [ARGS ...] | NAME click SLOT [shift|right]");
			return;
		}
		System.out.printf("%1$s sees %2$s%n%1$s balance %3$s%n%1$s has %4$s%n", p.name, p.open, p.balance, p.getInventory());
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), true);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			try {
				server.line(in.nextLine());
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
}
