/*
 * On join it sets the display name at once, and 10 ticks later puts the player in a scoreboard
 * team named after them with a PermissionsEx prefix. The same delayed task gives every online
 * player the shared scoreboard, sends the tab header and footer, and sends a title when enabled. A
 * second handler clears the join message.
 */
package nauz.chatmanager.listener;

import nauz.chatmanager.main.Main;
import nauz.chatmanager.manager.PacketManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class JoinListener implements Listener {

	String displaynameformat = Main.main.displaynameformat;
	/**
	 * One scoreboard is shared by all joins, with one team per player name; a rejoining player's
	 * existing team is reused rather than registered again.
	 */
	Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		final Player p = e.getPlayer();
		final String name = p.getName();

		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.main, new Runnable() {

			@Override
			public void run() {

				if (sb.getTeam(name) == null) {
					sb.registerNewTeam(name);
				}
				// '&' becomes the section sign so prefix color codes render; the
				// trailing space separates prefix from name.
				sb.getTeam(name)
						.setPrefix(PermissionsEx.getUser(p).getPrefix().replaceAll("&", "§")
								+ " ");

				sb.getTeam(name).addPlayer(p);

				for (Player all : Bukkit.getOnlinePlayers()) {
					all.setScoreboard(sb);
				}

				PacketManager.sendHeaderAndFooter(p, Main.main.header, Main.main.footer);

				if (Main.main.jointitle.equals("true")) {
					PacketManager.sendTitle(p, Main.main.title,
							Main.main.subtitle.replaceAll("%player%", p.getName()), 1, 3, 1);
				}

			}
		}, 10L);

		p.setDisplayName(Main.main.methods.replaceAll(name, displaynameformat, ""));

	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onJoinMessage(PlayerJoinEvent e) {

		e.setJoinMessage(null);

	}
}
