// Stand-in.
package org.bukkit.event;

public abstract class Event {
	/**
	 * No ALLOW value, unlike Bukkit.
	 */
	public enum Result { DENY, DEFAULT }
}
