// Stand-in for Bukkit and its server, scheduler, plugin and scoreboard manager. It enables plugins/*.jar, then
// reads lines: join NAME, chat NAME TEXT, wait TICKS, list (tab-list | display names).
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	record Task(long due, Plugin plugin, Runnable task) {}

	static final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	static final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	static final List<Task> tasks = new ArrayList<>();
	static final List<Player> players = new ArrayList<>();
	static long tick;

	public static Bukkit getScheduler() { return new Bukkit(); }
	public static Bukkit getPluginManager() { return new Bukkit(); }
	public static Bukkit getScoreboardManager() { return new Bukkit(); }
	/**
	 * Bukkit gives an unmodifiable view of the online players; this returns the live, mutable
	 * list.
	 */
	public static List<Player> getOnlinePlayers() { return players; }
	public static CommandSender getConsoleSender() { return new CommandSender("CONSOLE"); }
	public Scoreboard getNewScoreboard() { return new Scoreboard(); }
	public Plugin getPlugin(String name) { return plugins.get(name); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { tasks.add(new Task(tick + delay, plugin, task)); }
	// The clock moves only on "wait"; async tasks too run in turn.
	public void scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay) { scheduleSyncDelayedTask(plugin, task, delay); }

	public void disablePlugin(Plugin plugin) {
		// Bukkit keeps a disabled plugin registered, so getPlugin still finds it; here it is
		// removed.
		plugins.values().remove(plugin);
		listeners.values().removeIf(plugin::equals);
		tasks.removeIf(t -> t.plugin == plugin);
	}

	static void call(Object event) throws Exception {
		// Bukkit also has LOW, HIGH and MONITOR priorities, which this stub lacks.
		for (EventPriority priority : EventPriority.values())
			for (Listener listener : new ArrayList<>(listeners.keySet()))
				for (Method m : listener.getClass().getMethods())
					if (m.isAnnotationPresent(EventHandler.class) && m.getAnnotation(EventHandler.class).priority() == priority
							&& m.getParameterTypes()[0] == event.getClass())
						m.invoke(listener, event);
	}

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		URL[] urls = new URL[jars.length];
		for (int i = 0; i < jars.length; i++)
			urls[i] = jars[i].toURI().toURL();
		// one loader, so that plug-ins see each other's classes
		URLClassLoader loader = new URLClassLoader(urls, Bukkit.class.getClassLoader());
		for (URL url : Collections.list(loader.findResources("plugin.yml"))) {
			Map<String, Map<String, ?>> yml = new Yaml().load(url.openStream());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass("" + yml.get("main")).getConstructor().newInstance();
			yml.getOrDefault("commands", Map.of()).keySet().forEach(name -> plugin.commands.put(name, new Command()));
			plugins.put("" + yml.get("name"), plugin);
		}
		new ArrayList<>(plugins.values()).forEach(Plugin::onEnable);
		// a plug-in's error is printed and the server goes on
		for (Scanner in = new Scanner(System.in); in.hasNextLine();)
			try {
				console(in.nextLine().split(" ", 3));
			} catch (Throwable t) {
				t.printStackTrace();
			}
	}

	static void console(String[] words) throws Exception {
		switch (words[0]) {
		case "join" -> {
			Player player = new Player(words[1]);
			players.add(player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game.");
			call(event);
			// Bukkit broadcasts the join message to players; here it only reaches the console.
			if (event.joinMessage != null)
				System.out.println(event.joinMessage);
		}
		case "chat" -> {
			Player player = players.stream().filter(p -> p.getName().equals(words[1])).findFirst().get();
			if (words[2].startsWith("/")) {
				String[] args = words[2].substring(1).split(" ");
				Command command = plugins.values().stream().map(p -> p.commands.get(args[0])).filter(Objects::nonNull)
						.findFirst().orElse(new Command());
				if (command.executor == null)
					player.sendMessage("Unknown command.");
				else
					command.executor.onCommand(player, command, args[0], Arrays.copyOfRange(args, 1, args.length));
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, words[2]);
				call(event);
				if (!event.cancelled)
					players.forEach(p -> p.sendMessage(String.format(event.format, player.displayName, event.getMessage())));
			}
		}
		case "wait" -> {
			long end = tick + Long.parseLong(words[1]);
			for (Task next; (next = tasks.stream().filter(t -> t.due <= end).min(Comparator.comparingLong(Task::due))
					.orElse(null)) != null; next.task.run()) {
				tasks.remove(next);
				tick = next.due;
			}
			tick = end;
		}
		case "list" -> players.forEach(p -> System.out.println(
				(p.scoreboard == null ? "" : p.scoreboard.prefix(p)) + p.getName() + " | " + p.displayName));
		}
	}
}
