// Stand-in.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
	protected final Map<String, Object> map;
	public ConfigurationSection defaults;

	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	// Missing paths come from the defaults.
	Object get(String path) {
		Object o = map;
		for (String key : path.split("\\."))
			o = o instanceof Map<?, ?> m ? m.get(key) : null;
		return o == null && defaults != null ? defaults.get(path) : o;
	}

	public boolean contains(String path) { return get(path) != null; }
	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map m ? new ConfigurationSection(m) : null; }

	/**
	 * deep is ignored and only top-level keys come back; Bukkit with true also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }

	public void addDefault(String path, Object value) { defaults.map.put(path, value); }

	public void copyDefaults(boolean copy) {
		if (copy)
			defaults.map.forEach(map::putIfAbsent);
	}
}
