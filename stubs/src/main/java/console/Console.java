// Stand-in for the Minecraft server, not a Minecraft server: it loads the plug-in that plugin.yml on
// the classpath names, with its data folder at plugins/<name>/, enables it, then reads lines:
//   join NAME [PERMISSION ...]   NAME joins holding those permissions
//   NAME /COMMAND [ARG ...]      NAME types a command
//   /COMMAND [ARG ...]           the server console runs a command, as CONSOLE holding every permission
// A message to a player prints as "[NAME] text", to the console as "[CONSOLE] text", a broadcast as
// "[Broadcast] text".
package console;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console implements Server, CommandSender {

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	@SuppressWarnings("unchecked")
	public Console(File root, PrintStream out) throws Exception {
		this.out = out;
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new PluginCommand(name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(root, "plugins/" + description.get("name")), commands);
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	public void line(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (words.length > 1 && words[0].equals("join")) {
			Player player = new Player(words[1], players.containsKey(words[1]), new HashSet<>(Arrays.asList(words).subList(2, words.length)), out);
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].startsWith("/") || words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])) {
			int at = words[0].startsWith("/") ? 0 : 1;
			String label = words[at].substring(1);
			PluginCommand command = commands.get(label.toLowerCase());
			if (command == null) {
				out.println("Unknown command: " + label);
			} else {
				command.execute(at == 0 ? this : players.get(words[0]), label, Arrays.copyOfRange(words, at + 1, words.length));
			}
		} else if (!line.isBlank()) {
			out.println("Type: join NAME [PERMISSION ...], NAME /COMMAND [ARG ...] (NAME must have joined) or /COMMAND [ARG ...]");
		}
	}

	public void broadcastMessage(String message) {
		out.println("[Broadcast] " + message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(Permission perm) {
		return true;
	}

	public void sendMessage(String message) {
		out.println("[CONSOLE] " + message);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			console.line(line);
		}
	}
}
