// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.root = Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), config.root);
		} catch (IOException e) {
			// A missing file gives an empty configuration.
		}
		return config;
	}
}
