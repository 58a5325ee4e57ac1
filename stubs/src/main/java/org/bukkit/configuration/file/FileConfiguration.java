// Stand-in for Bukkit's FileConfiguration on SnakeYAML. Defaults are always copied: addDefault sets an absent key.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();

	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copyDefaults) {}
	public String getString(String path) { return Objects.toString(get(path), null); }
	public int getInt(String path) { return (int) getLong(path); }
	public long getLong(String path) { return get(path) instanceof Number n ? n.longValue() : 0; }
	/**
	 * A value that is not a list throws ClassCastException here, where Bukkit returns null.
	 */
	public List<?> getList(String path) { return (List<?>) get(path); }

	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\."))
			node = node instanceof Map<?, ?> map ? map.get(key) : null;
		return node;
	}

	@SuppressWarnings("unchecked")
	public void addDefault(String path, Object value) {
		Map<String, Object> node = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			node = (Map<String, Object>) node.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		node.putIfAbsent(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(root));
	}
}
