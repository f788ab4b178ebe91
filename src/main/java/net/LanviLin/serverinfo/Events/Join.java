/*
 * Greets a joining player who holds serverinfo.join. A new player triggers a server-wide
 * "First-join-Broadcast" line and the private "first-join" list. A returning player triggers a
 * "join-Broadcast" line and the "onJoin" list. Every line is prefixed, colour-translated and has
 * {player} replaced by the player's name. Players without the permission get nothing from this
 * listener.
 */
package net.LanviLin.serverinfo.Events;

import java.util.List;

import net.LanviLin.serverinfo.Main;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;

public class Join implements Listener {

	private Main plugin;
	
	public Join(Main pl) {
		plugin = pl;
	}
	
	Permission join = new Permission("serverinfo.join");
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void OnJoin(PlayerJoinEvent event) {
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		Player p = event.getPlayer();
		String Player1 = p.getName();
		// Both broadcast texts are built on every join even though only one is sent, so both
		// config keys are always read.
		String FirstJoinBroadcast = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("First-join-Broadcast"));
		FirstJoinBroadcast=FirstJoinBroadcast.replace("{player}", Player1);
		String JoinBroadcast = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-Broadcast"));
		JoinBroadcast=JoinBroadcast.replace("{player}", Player1);
		
		if(p.hasPermission(join)) {
		// hasPlayedBefore is false on a player's very first join, which selects the first-join
		// broadcast and list.
		if(!p.hasPlayedBefore()) {
			Bukkit.getServer().broadcastMessage(prefix+" "+FirstJoinBroadcast);
			
			List<String> lines = plugin.getConfig().getStringList("first-join");
			for(String s : lines) {
				s=s.replace("{player}", Player1);
				s = ChatColor.translateAlternateColorCodes('&', s);
				p.sendMessage(prefix+" "+ s);
			}
		}else {
			Bukkit.getServer().broadcastMessage(prefix+" "+JoinBroadcast);
		
			List<String> lines = plugin.getConfig().getStringList("onJoin");
			for(String s : lines) {
				s=s.replace("{player}", Player1);
				s = ChatColor.translateAlternateColorCodes('&', s);
				p.sendMessage(prefix+" "+ s);
			}
		}
	}
	}
}
