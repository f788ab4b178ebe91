/*
 * Tests the ServerInfo plug-in end to end through Console. Each test calls start, which either
 * writes a config.yml or leaves it out, then builds the Console that enables the plug-in. It then
 * feeds input lines through type and compares the printed lines. The expected text shows the &
 * colour codes turned into §, the prefix put in front, and {player} replaced by the sender's name.
 * Joined players stay in the Console between type calls within one test, so a second join counts
 * as a returning player.
 */
package net.LanviLin.serverinfo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import console.Console;

/**
 * Runs the plug-in as the server does: the console stand-in loads plugin.yml and enables Main in a
 * temporary server root, then players join and type commands.
 */
class MainTest {

	/**
	 * Each value names its own key, so a printed line shows which key produced it. Each list has
	 * two entries and only the first uses {player}; for example, rules gives "§6P §arules Steve"
	 * and then "§6P §brules 2".
	 */
	static final String CONFIG = "prefix: '&6P'\nwebsite-link: '&bwebsite-link {player}'\nbuy-link: '&bbuy-link {player}'\n"
			+ "server-info: ['&aserver-info {player}', '&bserver-info 2']\nstaff: ['&astaff {player}', '&bstaff 2']\n"
			+ "owner: ['&aowner {player}', '&bowner 2']\nrules: ['&arules {player}', '&brules 2']\n"
			+ "First-join-Broadcast: '&dnew {player}'\njoin-Broadcast: '&dback {player}'\n"
			+ "first-join: ['&afirst-join {player}', '&bfirst-join 2']\nonJoin: ['&aonJoin {player}', '&bonJoin 2']\n";

	@TempDir
	Path root;
	Path config;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Console console;

	/**
	 * Passing null leaves no config file, so the plug-in has to write its bundled one. This must
	 * run before type, because console is null until then.
	 */
	void start(String text) throws Exception {
		config = root.resolve("plugins/ServerInfo/config.yml");
		if (text != null) {
			Files.createDirectories(config.getParent());
			Files.writeString(config, text);
		}
		console = new Console(root.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	List<String> type(String... lines) throws Exception {
		// Clearing the buffer makes the result hold only what these lines printed.
		out.reset();
		for (String line : lines) {
			console.line(line);
		}
		return out.toString(StandardCharsets.UTF_8).lines().toList();
	}

	@Test
	void enableWritesBundledConfigThatEveryCommandReads() throws Exception {
		start(null);
		// The written file must match the bundled resource byte for byte.
		assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(config));
		for (String command : List.of("serverinfo", "website", "buylink", "staff", "owner", "rules")) {
			// The bundled text is not known here, so this only checks that the command, after the
			// join, printed something.
			assertFalse(type("join Steve serverinfo.join serverinfo." + command, "Steve /" + command).isEmpty());
		}
	}

	@Test
	void enableKeepsEditedConfig() throws Exception {
		start(CONFIG);
		assertEquals(CONFIG, Files.readString(config));
	}

	@ParameterizedTest
	@CsvSource({"serverinfo, server-info", "staff, staff", "owner, owner", "rules, rules"})
	void listCommandSendsEachLine(String command, String key) throws Exception {
		start(CONFIG);
		assertEquals(List.of("[Steve] §6P §a" + key + " Steve", "[Steve] §6P §b" + key + " 2"),
				type("join Steve serverinfo." + command, "Steve /" + command));
	}

	@ParameterizedTest
	@CsvSource({"website, website-link", "buylink, buy-link"})
	void linkCommandSendsLink(String command, String key) throws Exception {
		start(CONFIG);
		// The link commands are expected to put two spaces between the prefix and the link.
		assertEquals(List.of("[Steve] §6P  §b" + key + " Steve"), type("join Steve serverinfo." + command, "Steve /" + command));
	}

	@ParameterizedTest
	@ValueSource(strings = {"serverinfo", "website", "buylink", "staff", "owner", "rules"})
	void commandWithoutPermissionRefuses(String command) throws Exception {
		start(CONFIG);
		// The refusal puts the player's name straight after the prefix, with no space between
		// them.
		assertEquals(List.of("[Alex] §6PAlex You do not have permission"), type("join Alex", "Alex /" + command));
	}

	@ParameterizedTest
	@CsvSource({"serverinfo reload, §6P Config Reloaded", "website, §6P  §bwebsite-link CONSOLE", "buylink, §6P  §bbuy-link CONSOLE",
			"staff, §6P §astaff CONSOLE", "owner, §6P §aowner CONSOLE", "rules, §6P §arules CONSOLE"})
	void consoleRunsCommand(String command, String first) throws Exception {
		start(CONFIG);
		// The console holds every permission, and {player} becomes CONSOLE; only the first printed
		// line is checked.
		assertEquals("[CONSOLE] " + first, type("/" + command).get(0));
	}

	@Test
	void reloadShowsEditOnlyAfterReloadWithPermission() throws Exception {
		start(CONFIG);
		type("join Steve serverinfo.staff serverinfo.reload", "join Alex");
		// The file is edited after enable, so the cached config still holds the old text.
		Files.writeString(config, CONFIG.replace("staff 2", "edited"));
		assertEquals(List.of("[Alex] §6PAlex You do not have permission"), type("Alex /serverinfo reload"));
		assertEquals("[Steve] §6P §bstaff 2", type("Steve /staff").get(1));
		// The mixed-case argument "Reload" is expected to trigger the reload.
		assertEquals(List.of("[Steve] §6P Config Reloaded"), type("Steve /serverinfo Reload"));
		assertEquals("[Steve] §6P §bedited", type("Steve /staff").get(1));
	}

	@Test
	void firstJoinBroadcastsAndSendsFirstJoinLines() throws Exception {
		start(CONFIG);
		// The broadcast comes before the player's own lines.
		assertEquals(List.of("[Broadcast] §6P §dnew Steve", "[Steve] §6P §afirst-join Steve", "[Steve] §6P §bfirst-join 2"),
				type("join Steve serverinfo.join"));
	}

	@Test
	void laterJoinBroadcastsAndSendsOnJoinLines() throws Exception {
		start(CONFIG);
		// A join without permissions still records Steve, so the next join counts as a returning
		// player.
		type("join Steve");
		assertEquals(List.of("[Broadcast] §6P §dback Steve", "[Steve] §6P §aonJoin Steve", "[Steve] §6P §bonJoin 2"),
				type("join Steve serverinfo.join"));
	}

	@Test
	void joinWithoutPermissionSendsNothing() throws Exception {
		start(CONFIG);
		// Without serverinfo.join, not even the broadcast is sent.
		assertEquals(List.of(), type("join Alex"));
	}
}
