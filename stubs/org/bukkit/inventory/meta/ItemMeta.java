// Stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	String lore = "[]";

	/**
	 * Null throws here, whereas Bukkit's setLore(null) removes the lore.
	 */
	public void setLore(List<String> lore) { this.lore = lore.toString(); }
	public String toString() { return lore; }
}
