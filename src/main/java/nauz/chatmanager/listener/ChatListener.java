/*
 * Handles each chat message on the async chat thread: it drops messages from players still on
 * cooldown, colors or strips '&' codes, sets the format, starts the sender's cooldown, then
 * cancels any message matching a blacklist entry. Its fields copy Main's values at construction,
 * so the listener must be built after the config is loaded.
 */
package nauz.chatmanager.listener;

import java.util.Vector;

import nauz.chatmanager.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {



	String format = Main.main.chatformat;
	String color = Main.main.colorcodes;
	String spammmsg = Main.main.spammmsg;
	Long spammcooldown = Main.main.spammcooldown;
	/**
	 * Players who chatted within the last spammcooldown ticks; they are added in onChat and
	 * removed by the delayed scheduler task.
	 */
	public Vector<Player> cooldown = new Vector<>();
	
	

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChat(AsyncPlayerChatEvent e) {
		
		
		Player p = e.getPlayer();
		
		
		if(cooldown.contains(p)) {
			p.sendMessage(Main.main.prefix+Main.main.methods.replaceAll(p.getName(), spammmsg, ""));
			e.setCancelled(true);
			return;
		}
		
		
		String msg;
		
		if("true".equals(color)) {
			msg = ChatColor.translateAlternateColorCodes('&', e.getMessage());
		} else {
			msg = e.getMessage().replaceAll("&", "");
		}
		
		
		// The percent signs are doubled because the event format is a String.format pattern, where
		// a lone '%' would break formatting.
		e.setFormat(Main.main.methods.replaceAll(p.getName(), format, msg.replace("%", "%%")));
		
		
		
		cooldown.add(p);
		Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.main, new Runnable() {
			
			@Override
			public void run() {
				cooldown.remove(p);
				
			}
		}, spammcooldown);
		
		// This is a whole-message match that ignores case: with "ez" listed, "EZ" is blocked but
		// "ez gg" is not. The cooldown has already started by this point, so a blocked message
		// still counts.
		int len = "true".equals(Main.main.blacklistactive) ? Main.main.blacklist.size() : 0;
		for(int i = 0; i < len; i++) {
			if(e.getMessage().equalsIgnoreCase(Main.main.blacklist.get(i))) {
				p.sendMessage(Main.main.blacklistmsg);
				e.setCancelled(true);
				return;
			}
		}
		

		
		
		
	}
	
	

}
