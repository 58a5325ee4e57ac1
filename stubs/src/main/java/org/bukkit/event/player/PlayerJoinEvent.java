// Stand-in for Bukkit's PlayerJoinEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this class extends no Event class.
 */
public class PlayerJoinEvent {
	final Player player;
	public String joinMessage;

	public PlayerJoinEvent(Player player, String joinMessage) { this.player = player; this.joinMessage = joinMessage; }

	public Player getPlayer() { return player; }
	public void setJoinMessage(String joinMessage) { this.joinMessage = joinMessage; }
}
