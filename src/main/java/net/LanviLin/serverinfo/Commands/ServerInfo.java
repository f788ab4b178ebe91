/*
 * Handles the serverinfo command in two modes. With no arguments it sends the "server-info" config
 * list line by line, prefixed and with {player} and & codes resolved, to holders of
 * serverinfo.serverinfo. With a first argument of "reload" it rereads the config for holders of
 * serverinfo.reload.
 */
package net.LanviLin.serverinfo.Commands;

import java.util.List;

import net.LanviLin.serverinfo.Main;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class ServerInfo implements CommandExecutor {

	private Main plugin;
	
	public ServerInfo(Main pl) {
		plugin = pl;
	}

	public Permission Severinfo = new Permission("serverinfo.serverinfo");
	public Permission reload = new Permission("serverinfo.reload");
	
	
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] arg) {
		
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		String Player1 = p.getName();
		
		
		if(cmd.getName().equalsIgnoreCase("serverinfo")) {
			if(arg.length==0) {
				if(p.hasPermission(Severinfo)) {
					List<String> lines = plugin.getConfig().getStringList("server-info");
					for(String s : lines) {
						s=s.replace("{player}", Player1);
						s = ChatColor.translateAlternateColorCodes('&', s);
						p.sendMessage(prefix+" "+ s);
					}
				}else {
					p.sendMessage(prefix+Player1+" You do not have permission");
				}
				return true;
			}else if(arg[0].equalsIgnoreCase("reload")){
				if(p.hasPermission(reload)) {
					// This confirmation uses the prefix read before the reload, so a changed
					// prefix only shows from the next command on.
					p.sendMessage(prefix+" Config Reloaded");
					plugin.reloadConfig();
					
				}else {
					p.sendMessage(prefix+Player1+" You do not have permission");
				}
				return true;
			}
			// Any other first argument sends nothing.
			return true;
		}
		return false;
	}

}
