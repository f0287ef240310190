// Stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only these five, so other Bukkit material names give null here.
	 */
	STONE, WOOL, DIAMOND, EMERALD, GOLD_INGOT;

	public static Material getMaterial(String name) {
		try { return valueOf(name); } catch (IllegalArgumentException e) { return null; }
	}
}
