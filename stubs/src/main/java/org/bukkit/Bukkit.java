// Stand-in for the Bukkit API, not a Minecraft server: holds the one running server.
package org.bukkit;

public class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
