// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
	final Player player;
	final String message;
	public String format = "<%1$s> %2$s";
	public boolean cancelled;

	public AsyncPlayerChatEvent(Player player, String message) { this.player = player; this.message = message; }

	public Player getPlayer() { return player; }
	public String getMessage() { return message; }
	/**
	 * Bukkit rejects an invalid format with an exception; this stores anything.
	 */
	public void setFormat(String format) { this.format = format; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
