// A stand-in of the server host, not the real server: it loads each plug-in from its plugin.yml and runs console lines.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final PluginLoader pluginLoader = new PluginLoader(pluginManager);
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			// The console's name.
			return "CONSOLE";
		} // End getName.

		public boolean hasPermission(String node) {
			// The console has every permission.
			return true;
		} // End hasPermission.

		public void sendMessage(String message) {
			// Print what the console is sent as it is.
			out.println(message);
		} // End sendMessage.
	};

	public static void main(String[] args) throws Exception {
		// Start in the working directory and read console lines from standard input.
		new Server(new File("."), System.out).run(new Scanner(System.in));
	} // End main.

	public Server(File folder, PrintStream out) throws Exception {
		// Create and enable the main class of every plugin.yml on the classpath.
		this.out = out;
		Enumeration<URL> files = Server.class.getClassLoader().getResources("plugin.yml");
		while (files.hasMoreElements()) {
			PluginDescriptionFile description;
			try (InputStream in = files.nextElement().openStream()) {
				description = new PluginDescriptionFile(in);
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.init(this, description, new File(folder, "plugins/" + description.getName()), pluginLoader);
			for (String command : description.getCommands()) {
				commands.put(command.toLowerCase(), plugin);
			}
			plugins.add(plugin);
			pluginLoader.enablePlugin(plugin);
		}
	} // End Server.

	public void run(Scanner in) {
		// Take console lines until stop or the end of input, then disable the plug-ins.
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			if (line.equals("stop")) {
				break;
			}
			console(line);
		}
		for (JavaPlugin plugin : plugins) {
			pluginLoader.disablePlugin(plugin);
		}
	} // End run.

	public void console(String line) {
		// as NAME /TEXT: a player types a command; perm NAME NODE: a player gets a node; else the console's command.
		String[] words = line.split(" ", 3);
		if (words.length == 3 && words[0].equals("as")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player(words[1]), words[2]);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				dispatchCommand(event.getPlayer(), event.getMessage().substring(1));
			}
		} else if (words.length == 3 && words[0].equals("perm")) {
			player(words[1]).addPermission(words[2]);
		} else {
			dispatchCommand(console, line);
		}
	} // End console.

	public boolean dispatchCommand(CommandSender sender, String line) {
		// The first word is the label: a plug-in's command, op, deop or unknown.
		String[] words = line.trim().split("\\s+");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (commands.containsKey(label)) {
			return commands.get(label).onCommand(sender, new Command(label), label, args);
		}
		if ((label.equals("op") || label.equals("deop")) && args.length == 1) {
			if (sender == console || ((Player) sender).isOp()) {
				player(args[0]).setOp(label.equals("op"));
				sender.sendMessage(args[0] + (label.equals("op") ? " is op now." : " is not op now."));
			} else {
				sender.sendMessage("You do not have permission to use " + label + ".");
			}
			return true;
		}
		sender.sendMessage("Unknown command: " + label);
		return false;
	} // End dispatchCommand.

	public PluginManager getPluginManager() {
		// What hands events to the plug-ins' listeners.
		return pluginManager;
	} // End getPluginManager.

	private Player player(String name) {
		// The player of that name, made on first use.
		if (!players.containsKey(name)) {
			players.put(name, new Player(name, out));
		}
		return players.get(name);
	} // End player.
} // End class.
