// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			// An empty file leaves root null, unlike Bukkit.
			config.root = new Yaml().load(in);
		} catch (IOException missingFile) {}
		return config;
	}
}
