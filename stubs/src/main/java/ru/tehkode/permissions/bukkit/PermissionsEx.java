// Stand-in for PermissionsEx: users.NAME.prefix and .suffix in plugins/PermissionsEx/permissions.yml, or "".
package ru.tehkode.permissions.bukkit;

import java.io.File;
import java.util.Objects;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PermissionsEx extends JavaPlugin {
	public static PermissionUser getUser(Player player) { return getUser(player.getName()); }
	public static PermissionUser getUser(String name) { return new PermissionUser("users." + name + "."); }

	public record PermissionUser(String path) {
		public String getPrefix() { return get("prefix"); }
		public String getSuffix() { return get("suffix"); }

		/**
		 * Rereads the YAML file on every call, where PermissionsEx keeps its users loaded in
		 * memory.
		 */
		private String get(String key) {
			File file = new File("plugins/PermissionsEx/permissions.yml");
			return Objects.toString(YamlConfiguration.loadConfiguration(file).getString(path + key), "");
		}
	}
}
