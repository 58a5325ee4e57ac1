// Stand-in for Bukkit's JavaPlugin, with the commands of its plugin.yml.
package org.bukkit.plugin.java;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public final Map<String, Command> commands = new HashMap<>();

	public Command getCommand(String name) { return commands.get(name); }
}
