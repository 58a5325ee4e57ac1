/*
 * Expands a text template for one player: %player%, then the PermissionsEx prefix and suffix, then
 * & colour codes, and %message% last.
 */
package nauz.chatmanager.methods;

import net.md_5.bungee.api.ChatColor;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Methoden {

	public String replaceAll(String name, String text, String message) {

		var user = PermissionsEx.getUser(name);
		// the message last and as it is, '$', '\', '%' and '&' too
		return ChatColor.translateAlternateColorCodes('&', text.replace("%player%", name)
				.replace("%prefix%", user.getPrefix()).replace("%suffix%", user.getSuffix())).replace("%message%", message);

	}

}
