// Stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	final ItemStack[] slots;
	final String title;

	public Inventory(int size, String title) {
		slots = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() { return title; }
	public int getSize() { return slots.length; }
	public ItemStack getItem(int slot) { return slots[slot]; }
	public void setItem(int slot, ItemStack item) { slots[slot] = item; }
	public void clear() { Arrays.fill(slots, null); }
	public int firstEmpty() { return Arrays.asList(slots).indexOf(null); }

	// Tops up similar stacks to 64, then fills empty slots.
	public void addItem(ItemStack item) {
		// Leftovers vanish unreported and each stack caps at 64; Bukkit returns leftovers and uses
		// each material's limit.
		for (int pass = 0, left = item.amount; pass < 2; pass++)
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (pass == 1 && slots[i] == null)
					(slots[i] = new ItemStack(item.type, 0, item.durability)).meta = item.meta;
				if (slots[i] != null && slots[i].isSimilar(item)) {
					int moved = Math.min(left, 64 - slots[i].amount);
					slots[i].amount += moved;
					left -= moved;
				}
			}
	}

	public String toString() {
		String s = title + " (" + slots.length + " slots)";
		for (int i = 0; i < slots.length; i++)
			if (slots[i] != null)
				s += "\n " + i + " " + slots[i];
		return s;
	}
}
