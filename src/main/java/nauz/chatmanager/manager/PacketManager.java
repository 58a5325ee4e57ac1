/*
 * Thin wrappers that set a player's tab-list header and footer and show that player a title.
 */
package nauz.chatmanager.manager;

import org.bukkit.entity.Player;

public class PacketManager {

	public static void sendHeaderAndFooter(Player p, String header, String footer) {

		p.setPlayerListHeaderFooter(header, footer);

	}

	// the times in seconds, sent as ticks
	public static void sendTitle(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut) {

		// For example, 1, 3 and 1 seconds become 20, 60 and 20 ticks.
		p.sendTitle(title, subtitle, fadeIn * 20, stay * 20, fadeOut * 20);

	}

}
