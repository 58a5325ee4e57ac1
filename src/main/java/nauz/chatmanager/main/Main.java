/*
 * Serves as the plugin entry point. onEnable publishes the instance in the static main field,
 * loads the config into the public fields below, and registers the chat and join listeners and the
 * clearchat/cc commands. Forty ticks later it disables the plugin if PermissionsEx is not loaded.
 * Any exception thrown while enabling also disables it.
 */
package nauz.chatmanager.main;

import java.util.ArrayList;

import nauz.chatmanager.commands.Cmd_ClearChat;
import nauz.chatmanager.listener.ChatListener;
import nauz.chatmanager.listener.JoinListener;
import nauz.chatmanager.manager.FileManager;
import nauz.chatmanager.methods.Methoden;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main main;

	public FileManager fm;
	public Methoden methods;

	public String prefix;
	public String displaynameformat;
	public String chatformat;
	public String spammmsg;
	public Long spammcooldown;
	public String colorcodes;
	public String clearchat;
	public String header;
	public String footer;
	public String jointitle;
	public String title;
	public String subtitle;
	public String blacklistactive;
	public ArrayList<String> blacklist;
	public String blacklistmsg;

	@Override
	public void onEnable() {
		
		try {

		// This must come first, because FileManager.loadConfig writes into Main.main and both
		// listeners read Main.main in their field initializers.
		Main.main = this;

		fm = new FileManager();
		methods = new Methoden();
		blacklist = new ArrayList<>();

		// This call replaces the empty blacklist above with the configured list and fills prefix
		// and the other message fields before anything prints or listens.
		fm.loadConfig();

		Bukkit.getConsoleSender().sendMessage(prefix + "§aErfolgreich aktiviert.");

		Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);

		getCommand("clearchat").setExecutor(new Cmd_ClearChat());
		getCommand("cc").setExecutor(new Cmd_ClearChat());

		Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {

			@Override
			public void run() {

				Plugin pex = Bukkit.getPluginManager().getPlugin("PermissionsEx");

				if (pex == null) {

					Bukkit.getConsoleSender().sendMessage(prefix + "§4§lEin Fehler ist aufgetreten.");
					Bukkit.getConsoleSender().sendMessage(prefix + "§4§lPermissionsEx konnte nicht gefunden werden.");
					Shutdown();

				}

			}
		}, 40);

		
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§4§lEin Fehler ist aufgetreten.");
			Shutdown();
		}
	}

	/**
	 * Logs a notice with the prefix and then disables this plugin through the plugin manager.
	 */
	public void Shutdown() {

		Bukkit.getConsoleSender().sendMessage(prefix + "§4§lPlugin wird deaktiviert.");
		Bukkit.getPluginManager().disablePlugin(this);
	}

}
