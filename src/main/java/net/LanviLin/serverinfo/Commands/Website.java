/*
 * Answers the website command with the config value "website-link", colour-translated and with
 * {player} replaced, sent after the prefix to senders holding serverinfo.website.
 */
package net.LanviLin.serverinfo.Commands;

import net.LanviLin.serverinfo.Main;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Website implements CommandExecutor {

	private Main plugin;
	
	public Website(Main pl) {
		plugin = pl;
	}

	public Permission Website = new Permission("serverinfo.website");
	
	
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] arg) {
		
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		String Player1 = p.getName();
		// The link is resolved before the command name is checked. Arguments are ignored, so
		// "website anything" behaves the same as "website".
		String website = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("website-link"));
		website=website.replace("{player}", Player1);
		
		if(cmd.getName().equalsIgnoreCase("website")) {
			if(p.hasPermission(Website)) {
				p.sendMessage(prefix+"  "+website);
			}else {
				p.sendMessage(prefix+Player1+" You do not have permission");
			}
			return true;
		}
		return false;
	}

}
