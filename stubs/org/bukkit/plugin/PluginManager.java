// Stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<String, JavaPlugin> plugins = new HashMap<>();
	final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	public void disablePlugin(JavaPlugin plugin) { plugin.enabled = false; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

	public void callEvent(Event event) throws ReflectiveOperationException {
		for (Listener l : listeners.keySet())
			for (Method m : l.getClass().getMethods())
				if (listeners.get(l).enabled && m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(l, event);
	}
}
