// Stand-in for the Bukkit API, not a Minecraft server.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {

	String getName();

	boolean hasPermission(Permission perm);

	void sendMessage(String message);
}
