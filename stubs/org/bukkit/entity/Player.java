// Stand-in.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	public final String name;
	public double balance;
	public Inventory open;
	final Set<String> permissions;
	final Inventory inventory = new Inventory(36, "Inventory");

	public Player(String name, double balance, Set<String> permissions) {
		this.name = name;
		this.balance = balance;
		this.permissions = permissions;
	}

	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println(name + ": " + message); }
	public Inventory getInventory() { return inventory; }
	public void openInventory(Inventory inventory) { open = inventory; }
	public void closeInventory() { open = null; }
	public Object getLocation() { return null; }
	/**
	 * Does nothing, and getLocation gives null; Bukkit plays the sound at the player's location.
	 */
	public void playSound(Object location, Sound sound, float volume, float pitch) {}
}
