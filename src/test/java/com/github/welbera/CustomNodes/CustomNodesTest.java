package com.github.welbera.CustomNodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomNodesTest {
	private static final String OPTIONS = "Options\n    Config Version: 1.0\nCommands: \n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server = null;

	private File file(String name) {
		// A file in the plug-in's data folder.
		return new File(folder.getRoot(), "plugins/CustomNodes/" + name);
	} // End file.

	private String read(File file) throws Exception {
		// A file's text.
		return Files.readString(file.toPath());
	} // End read.

	private void write(String text) throws Exception {
		// Write config.txt.
		file("").mkdirs();
		Files.writeString(file("config.txt").toPath(), text);
	} // End write.

	private String backups() throws Exception {
		// The text of every file beside config.txt.
		StringBuilder sb = new StringBuilder();
		String[] names = file("").list();
		Arrays.sort(names);
		for (String name : names) {
			if (!name.equals("config.txt")) {
				sb.append(read(file(name)));
			}
		}
		return sb.toString();
	} // End backups.

	private String send(String... lines) throws Exception {
		// Start the server if it is not running, then run console lines and return what they printed.
		if (server == null) {
			server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		}
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	} // End send.

	@Test
	public void startWritesTheBundledConfigAndFixesAnOlderOne() throws Exception {
		// No config.txt: the bundled one; an older Config Version: rewritten on the next start, the old one kept.
		send();
		String bundled = read(new File(CustomNodes.class.getResource("/config.txt").toURI()));
		assertEquals(bundled, read(file("config.txt")));
		assertEquals("", backups());
		String old = bundled.replace("Config Version: 1.0", "Config Version: 0.9");
		write(old);
		server = null;
		send();
		assertEquals(bundled, read(file("config.txt")));
		assertEquals(old, backups());
	} // End startWritesTheBundledConfigAndFixesAnOlderOne.

	@Test
	public void customnodesAnswersWithPermissionOnly() throws Exception {
		// Help, config help, info, an unknown subcommand, and a player without customnodes.commands.
		String said = send("customnodes", "customnodes config", "customnodes info", "customnodes foo", "as bob /customnodes");
		assertTrue(said.contains("§e/customnodes reload\n"));
		assertTrue(said.contains("§e/customnodes config fix\n"));
		assertTrue(said.contains("§eCustomNodes v1.0 Info"));
		assertTrue(said.contains("§7#§eAuthor§f: §5welbera\n"));
		assertTrue(said.endsWith("Invalid command, for help use: /customnodes\n[bob] §cYou do not have permission use that command.\n"));
	} // End customnodesAnswersWithPermissionOnly.

	@Test
	public void reloadLeavesOneListener() throws Exception {
		// After /customnodes reload a blocked command is refused once.
		write(OPTIONS + "Command: /spawn\nMessage: no\n");
		assertEquals("§a[CustomNodes] Reload complete.\n[bob] no\n", send("customnodes reload", "as bob /spawn"));
	} // End reloadLeavesOneListener.

	@Test
	public void configReloadTakesAnEdit() throws Exception {
		// An entry written after the start blocks after /customnodes config reload.
		assertEquals("[bob] Unknown command: spawn\n", send("as bob /spawn"));
		write(OPTIONS + "Command: /spawn\nMessage: no\n");
		send("customnodes config reload");
		assertEquals("[bob] no\n", send("as bob /spawn"));
	} // End configReloadTakesAnEdit.

	@Test
	public void configFixAndNewKeepBackups() throws Exception {
		// fix writes the normal layout with the same entries; new writes the default; both keep the old file.
		String original = "options\nconfig version: 1.0\nauto fix: false\ncommand:  +/Spawn   Here\nnode: a.b\ncommand: tp $!notplayer!$\nfilter: low\n";
		write(original);
		send("customnodes config fix");
		String bundled = read(new File(CustomNodes.class.getResource("/config.txt").toURI()));
		String message = "        Message: §cYou do not have permission use that command.\n";
		String fixed = bundled.replace("    Auto Fix: TRUE", "    Auto Fix: FALSE") + "    Command: +/spawn here\n        Node: a.b\n" + message
			+ "        Filter: HIGH\n    Command: /tp $!NOTPLAYER!$\n        Node: customnodes.bypass\n" + message + "        Filter: LOW\n";
		assertEquals(fixed, read(file("config.txt")));
		assertEquals(original, backups());
		send("customnodes config new");
		assertEquals(bundled, read(file("config.txt")));
		assertTrue(backups().contains(fixed));
	} // End configFixAndNewKeepBackups.

	@Test
	public void nodesWildcardsAndBypassLetThrough() throws Exception {
		// Without the node: the entry's Message, else the Default Message, also for an entry before closing notes; the node, a parent wildcard or bypass let through.
		write(OPTIONS + "Default Message: denied\nCommand: /spawn\nNode: a.b.c\nCommand: /home\nMessage: no home\n# end\n");
		assertEquals("[bob] denied\n[bob] no home\n", send("as bob /spawn", "as bob /home"));
		send("perm bob a.b.c", "perm carl a.b.*", "perm dave customnodes.bypass");
		assertEquals("[bob] Unknown command: spawn\n[carl] Unknown command: spawn\n[dave] Unknown command: spawn\n",
			send("as bob /spawn", "as carl /spawn", "as dave /spawn"));
	} // End nodesWildcardsAndBypassLetThrough.

	@Test
	public void filtersAndForceAllow() throws Exception {
		// LOW blocks the command as it is, HIGH with more words too but not a longer name; a + entry lets its node through an earlier block.
		write(OPTIONS + "Command: /spawn\nFilter: LOW\nMessage: low\nCommand: /tp\nMessage: tp\nCommand: +/tp home\nNode: tp.home\n");
		send("perm bob tp.home");
		assertEquals("[bob] low\n[bob] Unknown command: spawn\n[bob] tp\n[bob] Unknown command: tpa\n[bob] Unknown command: tp\n[carl] §cYou do not have permission use that command.\n",
			send("as bob /spawn", "as bob /spawn x", "as bob /tp x", "as bob /tpa x", "as bob /tp home", "as carl /tp home"));
	} // End filtersAndForceAllow.

	@Test
	public void playerWordsMatchOwnAndOtherNames() throws Exception {
		// $!PLAYER!$ matches the player's own name, $!NOTPLAYER!$ any other.
		write(OPTIONS + "Command: /home $!PLAYER!$\nMessage: own\nCommand: /tp $!NOTPLAYER!$\nMessage: others\n");
		assertEquals("[bob] own\n[bob] Unknown command: home\n[bob] others\n[bob] Unknown command: tp\n",
			send("as bob /home Bob", "as bob /home carl", "as bob /tp carl", "as bob /tp bob"));
	} // End playerWordsMatchOwnAndOtherNames.

	@Test
	public void overrideRunsAnAllowedCommandAsOp() throws Exception {
		// Override TRUE: an allowed /op runs as op, and the player is not op afterwards.
		write(OPTIONS + "Override: TRUE\nCommand: /op\nNode: x.op\n");
		send("perm bob x.op");
		assertEquals("[bob] alice is op now.\n[bob] You do not have permission to use deop.\n", send("as bob /op alice", "as bob /deop alice"));
	} // End overrideRunsAnAllowedCommandAsOp.
} // End class.
