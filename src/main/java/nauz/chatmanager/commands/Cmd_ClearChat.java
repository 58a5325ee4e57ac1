/*
 * Clears the chat of every online player, then tells each one who cleared it, using the prefix and
 * the clearchat text with the sender's name filled in.
 */
package nauz.chatmanager.commands;

import nauz.chatmanager.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_ClearChat implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Built once for all players; passing "" blanks any %message% placeholder.
		String msg = Main.main.prefix + Main.main.methods.replaceAll(sender.getName(), Main.main.clearchat, "");

		for (Player all : Bukkit.getOnlinePlayers()) {
			for (int i = 0; i < 100; i++) {
				all.sendMessage("");
			}
			all.sendMessage(msg);
		}

		return true;
	}

}
