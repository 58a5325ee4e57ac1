/*
 * Reads the plugin's YAML config from a fixed path, writes any missing default keys back to the
 * file, and copies each value into Main's public fields, converting '&' color codes on the way.
 * loadConfig is the entry point; it calls register first, so every key has a value before it is
 * read.
 */
package nauz.chatmanager.manager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import nauz.chatmanager.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	public File file;
	public FileConfiguration cfg;

	public FileManager() {

		file = new File("plugins/ChatandTablist/config.yml");
		// The file is loaded once, at construction; a missing file gives an empty configuration,
		// which register then fills with defaults.
		cfg = YamlConfiguration.loadConfiguration(file);
	}

	public void register() {

		// With copyDefaults on, each default below is copied in only where its key is absent.
		// saveCfg then writes those defaults to disk and keeps values the server owner already
		// set.
		cfg.options().copyDefaults(true);

		cfg.addDefault("options.prefix", "&eChatandTablist &7>>");
		cfg.addDefault("options.displaynameformat", "&7%prefix% %player% %suffix%");
		cfg.addDefault("options.chatformat", "%prefix% &7| %player% %suffix% &7>> %message%");
		cfg.addDefault("options.spamm.msg", "&cPlease do not spam!");
		cfg.addDefault("options.spamm.cooldown", 2l);
		cfg.addDefault("options.colorcodes", "false");

		cfg.addDefault("messages.clearchat", "&aThe chat was cleared by %player%.");

		cfg.addDefault("tablist.header", "&aYOUR-SERVER.com \n &cHave fun!");
		cfg.addDefault("tablist.footer", "&cThis server is awesome, isn't it? \n &eTS: ts.YOUR-SERVER.COM");
		
		cfg.addDefault("jointitle.active", "true");
		cfg.addDefault("jointitle.title", "&aYOUR-SERVER.com");
		cfg.addDefault("jointitle.subtitle", "&cWelcome, %player%");

		cfg.addDefault("blacklist.active", "true");
		ArrayList<String> words = new ArrayList<>();
		
		words.add("fuck");
		words.add("ez");
		words.add("stupid");
		words.add("motherfucker");
		words.add("asshole");
		
		cfg.addDefault("blacklist.words", words);
		cfg.addDefault("blacklist.message", "%prefix% &cWatch your word choice!");
		
		
		saveCfg();

	}

	

	/**
	 * A save failure is only printed; the values already in memory are still used.
	 */
	public void saveCfg() {

		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * A missing key returns a formatted error marker instead of null, so the replaceAll calls made
	 * on the result do not fail.
	 */
	public String getString(String path) {

		if (cfg.getString(path) != null) {
			return cfg.getString(path);
		} else {
			return "§4§lERROR";
		}

	}

	public int getInt(String path) {

		return cfg.getInt(path);

	}
	
	public Long getLong(String path) {
		return cfg.getLong(path);
	}

	/**
	 * The cooldown is stored in seconds and multiplied by 20 into ticks, so the default 2 becomes
	 * 40. The prefix gets a trailing space so it is set apart from the text that follows it.
	 */
	public void loadConfig() {

		register();
		Main.main.prefix = ChatColor.translateAlternateColorCodes('&', getString("options.prefix") + " ");
		Main.main.displaynameformat = getString("options.displaynameformat");
		Main.main.chatformat = getString("options.chatformat");
		Main.main.spammmsg = getString("options.spamm.msg");
		// seconds to server ticks
		Main.main.spammcooldown = getLong("options.spamm.cooldown")*20;
		Main.main.colorcodes = getString("options.colorcodes");

		Main.main.clearchat = getString("messages.clearchat");
		
		Main.main.header = getString("tablist.header").replaceAll("&", "§");
		Main.main.footer = getString("tablist.footer").replaceAll("&", "§");
		
		Main.main.jointitle = getString("jointitle.active");
		Main.main.title = getString("jointitle.title").replaceAll("&", "§");
		Main.main.subtitle = getString("jointitle.subtitle").replaceAll("&", "§");
		
		Main.main.blacklistactive = getString("blacklist.active");
		Main.main.blacklist = (ArrayList<String>) cfg.getList("blacklist.words");
		// %prefix% is replaced with the already colored prefix first, and then the remaining '&'
		// codes are translated.
		Main.main.blacklistmsg = ChatColor.translateAlternateColorCodes('&', getString("blacklist.message").replaceAll("%prefix%", Main.main.prefix));
		

	}

}
