// Stand-in.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA, GOLD, YELLOW;

	// The codes in the order above.
	public String toString() { return "\u00a7" + "36e".charAt(ordinal()); }
}
