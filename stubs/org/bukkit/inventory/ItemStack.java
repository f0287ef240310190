// Stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final Material type;
	final short durability;
	int amount;
	ItemMeta meta;

	public ItemStack(Material type) { this(type, 1, (short) 0); }

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() { return type; }
	public short getDurability() { return durability; }
	public boolean hasItemMeta() { return meta != null; }
	/**
	 * Gives the stored meta itself, so edits apply without setItemMeta; Bukkit gives a copy.
	 */
	public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	boolean isSimilar(ItemStack other) {
		return type == other.type && durability == other.durability && String.valueOf(meta).equals(String.valueOf(other.meta));
	}

	public String toString() { return type + (durability == 0 ? "" : ":" + durability) + " x" + amount + (meta == null ? "" : " " + meta); }
}
