// Stand-in for the Bukkit API, not a Minecraft server.
package org.bukkit.command;

public interface CommandSender {
}
