package nauz.chatmanager.methods;

import net.md_5.bungee.api.ChatColor;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Methoden {

	public String replaceAll(String name, String text, String message) {

		// the message last and as it is, '$', '\', '%' and '&' too
		return ChatColor.translateAlternateColorCodes('&', text.replace("%player%", name)
				.replace("%prefix%", PermissionsEx.getUser(name).getPrefix())
				.replace("%suffix%", PermissionsEx.getUser(name).getSuffix())).replace("%message%", message);

	}

}
