// Stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
	public YamlConfiguration(InputStream in) {
		super(Objects.requireNonNullElse(new Yaml().load(in), new LinkedHashMap<>()));
		defaults = new ConfigurationSection(new LinkedHashMap<>());
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return new YamlConfiguration(in);
		} catch (IOException e) {
			return new YamlConfiguration(InputStream.nullInputStream());
		}
	}

	/**
	 * Gives the config itself; Bukkit gives a separate options object.
	 */
	public YamlConfiguration options() { return this; }

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(map));
	}
}
