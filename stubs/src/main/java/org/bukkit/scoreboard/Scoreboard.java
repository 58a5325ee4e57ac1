// Stand-in for Bukkit's Scoreboard: a team's prefix goes before its players' tab-list names.
package org.bukkit.scoreboard;

import java.util.*;

import org.bukkit.entity.Player;

public class Scoreboard {
	final Map<String, Team> teams = new HashMap<>();
	final Map<Player, Team> members = new HashMap<>();

	public Team getTeam(String name) { return teams.get(name); }
	/**
	 * An existing team of that name is returned, where Bukkit throws IllegalArgumentException.
	 */
	public Team registerNewTeam(String name) { return teams.computeIfAbsent(name, n -> new Team()); }
	public String prefix(Player player) { return members.containsKey(player) ? members.get(player).prefix : ""; }

	public class Team {
		String prefix = "";

		public void setPrefix(String prefix) { this.prefix = prefix; }
		public void addPlayer(Player player) { members.put(player, this); }
	}
}
