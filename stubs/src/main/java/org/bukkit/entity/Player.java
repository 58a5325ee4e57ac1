// Stand-in for Bukkit's Player: what it receives is printed after its name.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender {
	public String displayName = getName();
	public Scoreboard scoreboard;

	public Player(String name) { super(name); }
	public void setDisplayName(String name) { displayName = name; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	public void sendMessage(String message) { System.out.println("[" + getName() + "] " + message); }

	/**
	 * Prints the header and footer as a message, where Bukkit sets the tab list header and footer.
	 */
	public void setPlayerListHeaderFooter(String header, String footer) { sendMessage("header: " + header + " footer: " + footer); }

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		sendMessage("title: " + title + " / " + subtitle + " " + fadeIn + "/" + stay + "/" + fadeOut);
	}
}
