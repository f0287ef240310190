// Stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	final Player who;
	final Inventory inventory;
	final int slot;
	final String click;
	public Result result = Result.DEFAULT;

	public InventoryClickEvent(Player who, int slot, String click) {
		this.who = who;
		inventory = who.open;
		this.slot = slot;
		this.click = click;
	}

	public Player getWhoClicked() { return who; }
	public Inventory getInventory() { return inventory; }
	public int getRawSlot() { return slot; }
	// Then the player's own slots.
	public ItemStack getCurrentItem() {
		int size = inventory.getSize();
		// Maps size+n to player slot n; Bukkit's raw slots list the hotbar after the main 27.
		return slot < size ? inventory.getItem(slot) : who.getInventory().getItem(slot - size);
	}
	public boolean isShiftClick() { return click.endsWith("shift"); }
	public boolean isRightClick() { return click.endsWith("right"); }
	public void setResult(Result result) { this.result = result; }
}
