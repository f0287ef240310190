// Stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	public Server server;
	public File dataFolder;
	public boolean enabled;
	YamlConfiguration config;

	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	/**
	 * Global logger; Bukkit gives each plugin its own named logger.
	 */
	public Logger getLogger() { return Logger.getGlobal(); }

	public YamlConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		config.defaults = new YamlConfiguration(getClass().getResourceAsStream("/config.yml"));
	}

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
