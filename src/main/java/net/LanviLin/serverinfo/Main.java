/*
 * Plugin entry point: on enable it writes the default config file if none exists, then registers
 * the join listener and one executor per command. Each of these is given this plugin so it can
 * read the current config.
 */
package net.LanviLin.serverinfo;

import net.LanviLin.serverinfo.Commands.Owner;
import net.LanviLin.serverinfo.Commands.RankLink;
import net.LanviLin.serverinfo.Commands.Rules;
import net.LanviLin.serverinfo.Commands.ServerInfo;
import net.LanviLin.serverinfo.Commands.Staff;
import net.LanviLin.serverinfo.Commands.Website;
import net.LanviLin.serverinfo.Events.Join;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public void onEnable() {
		saveDefaultConfig();
		
		LoadEvents();
		LoadCommands();
	}

	public void LoadCommands() {
		// Each name passed to getCommand must be declared among the plugin's commands, otherwise
		// getCommand returns null.
		this.getCommand("serverinfo").setExecutor(new ServerInfo(this));
		this.getCommand("website").setExecutor(new Website(this));
		this.getCommand("buylink").setExecutor(new RankLink(this));
		this.getCommand("staff").setExecutor(new Staff(this));
		this.getCommand("owner").setExecutor(new Owner(this));
		this.getCommand("rules").setExecutor(new Rules(this));
	}
	
	public void LoadEvents() {
		this.getServer().getPluginManager().registerEvents(new Join(this), this);
	}
}
