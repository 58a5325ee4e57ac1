// Stand-in for Bukkit's EventPriority, from first to last.
package org.bukkit.event;

public enum EventPriority { LOWEST, NORMAL, HIGHEST }
