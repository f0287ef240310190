// Stand-in.
package org.bukkit;

public enum Sound { CLICK }
