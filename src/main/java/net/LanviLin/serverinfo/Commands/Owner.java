/*
 * Answers the owner command by sending each line of the config list "owner" to the sender. Each
 * line gets the colour-translated prefix in front, {player} replaced by the sender's name and &
 * codes translated. Senders lacking serverinfo.owner get a single denial line instead.
 */
package net.LanviLin.serverinfo.Commands;

import java.util.List;

import net.LanviLin.serverinfo.Main;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Owner implements CommandExecutor {

	private Main plugin;
	
	public Owner(Main pl) {
		plugin = pl;
	}

	public Permission owner = new Permission("serverinfo.owner");
	
	
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] arg) {
		
		// The prefix is read on every call, so a reload through "serverinfo reload" takes effect
		// here without registering this executor again.
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		String Player1 = p.getName();
		
		
		if(cmd.getName().equalsIgnoreCase("owner")) {
			if(arg.length==0) {
				if(p.hasPermission(owner)) {
					List<String> lines = plugin.getConfig().getStringList("owner");
					for(String s : lines) {
						s=s.replace("{player}", Player1);
						s = ChatColor.translateAlternateColorCodes('&', s);
						p.sendMessage(prefix+" "+ s);
					}
				}else {
					p.sendMessage(prefix+Player1+" You do not have permission");
				}
				return true;
			}
			return true;
		}
		return false;
	}

}
