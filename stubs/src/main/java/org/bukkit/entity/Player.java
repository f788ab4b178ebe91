// Stand-in for the Bukkit API, not a Minecraft server: a player holds the permissions it joined with,
// and each message to it is printed as "[NAME] text".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Player implements CommandSender {

	private final String name;
	private final boolean playedBefore;
	private final Set<String> permissions;
	private final PrintStream out;

	public Player(String name, boolean playedBefore, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.playedBefore = playedBefore;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(Permission perm) {
		return permissions.contains(perm.getName());
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}
}
