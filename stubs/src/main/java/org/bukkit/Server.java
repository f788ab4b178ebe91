// Stand-in for the Bukkit API, not a Minecraft server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {

	void broadcastMessage(String message);

	PluginManager getPluginManager();
}
