/*
 * Answers the buylink command with one line: the config value "buy-link", colour-translated and
 * with {player} replaced by the sender's name, sent after the prefix to senders holding
 * serverinfo.buylink.
 */
package net.LanviLin.serverinfo.Commands;

import net.LanviLin.serverinfo.Main;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class RankLink implements CommandExecutor {

	private Main plugin;
	
	public RankLink(Main pl) {
		plugin = pl;
	}

	public Permission Rank = new Permission("serverinfo.buylink");
	
	
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] arg) {
		
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		String Player1 = p.getName();
		// The arguments are never checked, unlike in the list commands, so "buylink x" still shows
		// the link.
		String website = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("buy-link"));
		website=website.replace("{player}", Player1);
		
		if(cmd.getName().equalsIgnoreCase("Buylink")) {
			if(p.hasPermission(Rank)) {
				p.sendMessage(prefix+"  "+website);
			}else {
				p.sendMessage(prefix+Player1+" You do not have permission");
			}
			return true;
		}
		return false;
	}

}
