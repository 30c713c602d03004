/*
 * Guards player commands with per-command permission nodes read from a plain-text config.txt,
 * where each entry pairs a command prefix with a node, a denial message and a filter level.
 * onEnable resets defaults, copies the bundled config.txt into the data folder if none exists,
 * keeps the bundled file's "#" lines as a header, and parses config.txt into four parallel arrays
 * indexed together. The command-preprocess listener matches each player's normalized input against
 * those arrays and cancels denied commands with that entry's message. With Override on, it runs
 * allowed commands itself, granting op for the call if needed. /customnodes shows help and info,
 * reloads, and can recreate or rewrite config.txt, backing up the old file under a timestamped
 * name.
 */
package com.github.welbera.CustomNodes;

import java.io.File;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomNodes extends JavaPlugin implements Listener {
	// Plugin resources
	public File directory = null;
	/**
	 * The config.txt inside the plugin data folder, set by initializeVariables; every file method
	 * below reads or replaces this path.
	 */
	public File config = null;
	public Logger log = null;
	/**
	 * Plugin version from the description; runStartup compares it with the config's "Config
	 * Version" to decide whether to rewrite the file.
	 */
	public String version = null;

	// Config options
	public String settingConfigVersion = null;
	/**
	 * These Boolean wrappers are unboxed directly in conditions, so initializeVariables must run
	 * before any command or event handling uses them.
	 */
	public Boolean settingAutoFix = null;
	public Boolean settingConsoleLog = null;
	public Boolean settingOverride = null;
	public String settingDefaultMessage = null;
	/**
	 * Sentinel returned by ignoreHashtags, getKey and getValue for comment lines or lines without
	 * a colon; loadConfig skips lines equal to it.
	 */
	public String settingError = null;

	// Config arrays
	public String[] arrayExample = null;
	/**
	 * Parallel arrays: index i across command, node, message and filter describes one config
	 * entry, and loadConfig always builds all four from lists of the same length.
	 */
	public String[] arrayCommand = null;
	public String[] arrayNode = null;
	public String[] arrayMessage = null;

	/**
	 * Holds "LOW" or "HIGH" per entry; a LOW entry matches only input exactly equal to its
	 * command, not longer input that starts with it.
	 */
	public String[] arrayFilter = null;

	// End Variables and start the plugin.	
	// Run when the plugin is disabled.
	public void onDisable() {
		// Nulls every field; reloadPlugin depends on onEnable repopulating them right after.
		uninitializeVariables();
	} // End onDisable.

	// Run on plugin enable.
	public void onEnable() {
		// Order matters: defaults and the config path come first, the file must exist before
		// loadConfig reads it, and the listener is registered last in runStartup.
		initializeVariables();	
		checkIfConfigExists();
		loadExample();
		loadConfig();
		runStartup();
	} // End onEnable.

	// Run on command.
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Define and use /customnodes command(s).
		if (cmd.getName().equalsIgnoreCase("customnodes")) {
			// Check sender permissions.
			if (sender.hasPermission("customnodes.*") || sender.hasPermission("customnodes.commands") || sender.hasPermission("*")) {
				// Arguments are joined with single spaces, so no arguments give "" and the main
				// help below.
				String message = buildMessage(args, 0); // Get the full command entered.
				if (message.equalsIgnoreCase("")) {
					// Show user help menu.
					if (settingConsoleLog) {
						log.info(sender.getName() + " used: /customnodes");
					}
					sender.sendMessage("§b---------------[CustomNodes]---------------");
					sender.sendMessage("§e/customnodes config");
					sender.sendMessage("  - Shows all config commands for CustomNodes");
					sender.sendMessage("§e/customnodes info");
					sender.sendMessage("  - Shows information about CustomNodes");
					sender.sendMessage("§e/customnodes reload");
					sender.sendMessage("  - Reloads CustomNodes");
					return true;
				}
				if (message.equalsIgnoreCase("config")) {
					// Show user help menu.
					if (settingConsoleLog) {
						log.info(sender.getName() + " used: /customnodes config");
					}
					sender.sendMessage("§b---------------[CustomNodes]---------------");
					sender.sendMessage("§e/customnodes config fix");
					sender.sendMessage("  - Fixes the config.txt");
					sender.sendMessage("§e/customnodes config new");
					sender.sendMessage("  - Creates a new config.txt");
					sender.sendMessage("§e/customnodes config reload");
					sender.sendMessage("  - Reloads the config.txt");
					return true;
				}
				if (message.equalsIgnoreCase("info")) {
					// Show user info.
					if (settingConsoleLog) {
						log.info(sender.getName() + " used: /customnodes info");
					}
					sender.sendMessage("§7################################################");
					sender.sendMessage("§7#§f                   §e" + this.getDescription().getName() + " v" + version + " Info§f");
					sender.sendMessage("§7#§f          §eCopyright (C) 2012 author@plugin-dev.example§f");
					sender.sendMessage("§7#");
					sender.sendMessage("§7#§eName§f: §3" +	this.getDescription().getName());
					sender.sendMessage("§7#§eVersion§f: §b" + version);
					sender.sendMessage("§7#§eAuthor§f: §5" + this.getDescription().getAuthors().get(0));
					sender.sendMessage("§7#§eSite§f: §dhttp://dev.bukkit.org/server-mods/customnodes/");
					sender.sendMessage("§7#§eSource§f: §dhttps://source.example/CustomNodes");
					sender.sendMessage("§7################################################");
					return true;
				}
				if (message.equalsIgnoreCase("reload")) {
					// Reload the plugin.
					if (settingConsoleLog) {
						log.info(sender.getName() + " used: /customnodes reload");
					}
					// Disables and re-enables the plugin, which re-runs onDisable and onEnable in
					// full.
					reloadPlugin();
					sender.sendMessage("§a[CustomNodes] Reload complete.");
					return true;
				}
				if (message.equalsIgnoreCase("config reload")) {
					// Reload the config.			
					if (settingConsoleLog) {
						log.info(sender.getName() + " used: /customnodes config reload");
					}
					// Re-reads config.txt into memory without registering the listener again.
					reloadConfig();
					sender.sendMessage("§a[CustomNodes] The config.txt has been reloaded.");
					return true;
				}
				if (message.equalsIgnoreCase("config fix")) {
					// Fix the config.			
					if (settingConsoleLog) {
						log.info(sender.getName() + " used: /customnodes config fix");
					}
					// fixConfig rewrites the file from loaded values, then reloadConfig loads the
					// rewritten file.
					fixConfig();
					reloadConfig();
					sender.sendMessage("§a[CustomNodes] The config.txt has been fixed.");
					return true;
				}
				if (message.equalsIgnoreCase("config new")) {
					// Create a new config.			
					if (settingConsoleLog) {
						log.info(sender.getName() + " used: /customnodes config new");
					}
					// createConfig moves any existing config.txt to a timestamped backup before
					// copying the bundled default.
					createConfig();
					reloadConfig();
					sender.sendMessage("§a[CustomNodes] A new config.txt has been created.");
					return true;
				}
				// Unknown arguments end here, and returning true stops Bukkit from printing the
				// command's usage text.
				sender.sendMessage("§c[CustomNodes] Invalid command, for help use: /customnodes");
				return true;
			} else {
				sender.sendMessage("§cYou do not have permission use that command.");
			}
		}
		// Reached for other command names and for senders without permission.
		return false;
	} // End onCommand.

	/**
	 * LOWEST priority makes this handler run before higher-priority handlers of the same event, so
	 * its cancellation is seen by them.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent event) {
		// Run on player input.			
		Player p = event.getPlayer();
		String originalInput = event.getMessage();
		// Trimmed, single-spaced and uppercased, like the config commands, so matching ignores
		// case; "/Home   set" becomes "/HOME SET".
		String fixedInput = format(originalInput);
		// Index into the parallel arrays; it starts at -1 because each loop pass increments it
		// before use.
		int number = -1;
		int blockNumber = -1;
		boolean bypass = false;
		boolean allowed = false;
		boolean force = false;
		boolean block = false;

		if (p.hasPermission("customnodes.bypass") || p.hasPermission("customnodes.*") || p.hasPermission("*")) {
			// Player bypass NOW!
			bypass = true;
		}		
		// Every entry is checked, so a later denying entry can override an earlier allowing one
		// unless that earlier entry was forced with "+", which ends the loop.
		for (String command : arrayCommand) {
			// Loop through every command in config.txt.
			String tempInput = fixedInput;
			boolean notPlayer = true;
			number += 1;
			force = false;
			// The "+" survives fixCommand and marks a forced entry; it is stripped here before
			// matching.
			if (command.startsWith("+")) {
				force = true;
				command = command.substring(1);
			}
			if (command.contains("$!PLAYER!$")) {
				// Uppercased because the input is; for player Steve, an entry "/MSG $!PLAYER!$"
				// matches "/MSG STEVE".
				command = command.replace("$!PLAYER!$", p.getName().toUpperCase());
			}
			// Blanks the word at the placeholder's position in both strings, and the entry stops
			// applying if that word is the player's own name; for Steve, "/TP $!NOTPLAYER!$"
			// matches "/tp alex" but not "/tp steve".
			if (command.contains("$!NOTPLAYER!$") && tempInput.split(" ").length >= command.split(" ").length) {
				StringBuilder sbCommand = new StringBuilder();
				StringBuilder sbInput = new StringBuilder();
				String[] inputSplit = tempInput.split(" ");
				int wordNumber = 0;
				for (String word : command.split(" ")) {
					if (word.equals("$!NOTPLAYER!$")) {
						if (inputSplit[wordNumber].equals(p.getName().toUpperCase())) {
							notPlayer = false;					
						} 
						inputSplit[wordNumber] = "";
						word = "";
					}
					sbCommand.append(" ").append(word);
					sbInput.append(" ").append(inputSplit[wordNumber]);
					wordNumber += 1;
				}
				// Input words beyond the entry's length are appended back so the prefix check
				// still sees trailing arguments.
				sbInput.append(" ").append(buildMessage(inputSplit, wordNumber));
				command = format(sbCommand.toString());
				tempInput = format(sbInput.toString());
			}
			// Appending a space to both sides makes the prefix match on whole words: "/HOME"
			// matches "/HOME SET" but not "/HOMES".
			if ((tempInput + " ").startsWith(command + " ") && (!arrayFilter[number].equalsIgnoreCase("LOW") || command.equalsIgnoreCase(tempInput)) && notPlayer) {
				// Player command detected in config.txt.
				String parentNode = arrayNode[number];
				// Walks up the node one segment at a time: for "a.b.c" it tests "a.b.*" then
				// "a.*", stopping at the first wildcard the player holds.
				while (parentNode.indexOf(".") > -1) {
					// Check for player parent permissions.
					parentNode = parentNode.substring(0, parentNode.lastIndexOf("."));
					if (p.hasPermission(parentNode + ".*")) {
						break;
					}

				}
				// Allowed by bypass, by the exact node, or by the wildcard parent found above.
				if (bypass || p.hasPermission(arrayNode[number]) || p.hasPermission(parentNode + ".*")) {
					// Player is allowed to use command NOW!
					allowed = true;
					if (force) {
						block = false;
						break;
					}
					// An allowance that is not forced lets later entries still block the same
					// input.
					continue;
				} else {
					// Player is NOT allowed to use command!
					block = true;
					// Keeps the last denying entry so its message is the one sent.
					blockNumber = number;
				}
			}
		}
		// Override runs the command itself only when at least one entry allowed it and none
		// blocked it.
		if (!block && allowed && settingOverride) {
			// Player is allowed to use command NOW!
			if (p.isOp()) {
				// substring(1) drops the leading slash. Cancelling the event and replacing the
				// message keeps the server from running the command a second time.
				getServer().dispatchCommand(p, originalInput.substring(1));
				event.setMessage("/[CustomNodes]");
				event.setCancelled(true);
				return;
			}
			// Op is granted only for this dispatch, and finally revokes it even if the command
			// throws.
			p.setOp(true);
			try {
				getServer().dispatchCommand(p, originalInput.substring(1));
			} finally {
				p.setOp(false);
			}
			event.setMessage("/[CustomNodes]");
			event.setCancelled(true);
			return;
	    } else if (block){
			// Player is NOT allowed to use command!
			p.sendMessage(arrayMessage[blockNumber]);
			if (settingConsoleLog) {
				log.info(p.getName() + " used: " + originalInput);
			}
			event.setMessage("/[CustomNodes]");
			event.setCancelled(true);
			return;
		}	
	} // End onPlayerCommand.

	// Commands and other nodes.
	public void runStartup() {
		// Run startup code for plugin.	
		if (settingAutoFix) {
			// Auto upgrade/fix config.
			if (!settingConfigVersion.equals(version)) {
				// Fix config.txt
				fixConfig();
				// Runs only when Auto Fix is on and the file's version differs from the plugin's,
				// bringing the file to the current layout.
				log.info("The config.txt has been fixed!");
			}
		}
		// Registered after the arrays are loaded, so the listener never sees them unset at
		// startup.
		getServer().getPluginManager().registerEvents(this, this);
	} // End runStartup.

	public void reloadPlugin() {
		// Reload the entire plugin.		
		log.info("Reloading " + this.getDescription().getName() + " v" + version);
		// Disabling lets Bukkit unregister this listener, and enabling re-runs onEnable, which
		// registers it again.
		getPluginLoader().disablePlugin(this);
		getPluginLoader().enablePlugin(this);
	} // End reloadPlugin.

	public void reloadConfig() {
		// Reload the config (for easy reloading).		
		uninitializeVariables();
		initializeVariables();
		checkIfConfigExists();
		loadExample();
		loadConfig();
	} // End reloadConfig.	

	// Methods for plugin files.
	public boolean initializeVariables() {
		// Define variables, then start getting info for the plugin.

		// Plugin resources
		directory = this.getDataFolder();
		config = new File(directory, "config.txt");
		log = this.getLogger();
		version = this.getDescription().getVersion();

		// Config options
		settingConfigVersion = version;
		settingAutoFix = true;
		settingConsoleLog = true;
		settingOverride = false;
		settingDefaultMessage = "§cYou do not have permission use that command.";
		settingError = "##@@!!@@##";
		return true;
	} // End initializeVariables.

	public boolean uninitializeVariables() {
		// Uninitialize all variables.

		// Plugin resources
		directory = null;
		config = null;
		log = null;
		version = null;

		// Config options
		settingConfigVersion = null;
		settingAutoFix = null;
		settingConsoleLog = null;
		settingOverride = null;
		settingDefaultMessage = null;
		settingError = null;	

		// Config arrays
		arrayExample = null;
		arrayCommand = null;

		arrayNode = null;
		arrayMessage = null;
		arrayFilter = null;
		return true;
	} // End uninitializeVariables.

	/**
	 * Returns false when it had to create the file; fixConfig uses that to skip rewriting a fresh
	 * copy.
	 */
	public boolean checkIfConfigExists() {
		// See if config.txt exists.
		if (!config.exists()) {
			// Config.txt doesn't exist.					
			createConfig();
			return false;
		}
		// Config.txt exists.
		return true;
	} // End checkIfConfigExists.

	public boolean loadExample() {
		// Load example from config.
		try {
			ArrayList<String> tmpExampleArrayList = new ArrayList<String>();
			int lineNumber = 0;
			// Reads the config.txt bundled in the plugin jar; only its "#" lines are kept, and
			// fixConfig writes them back as the file header.
			Scanner s = new Scanner(this.getClass().getResourceAsStream("/config.txt"));
			while (s.hasNextLine()) {
				String line = s.nextLine();
				if (line.startsWith("#")) {
					tmpExampleArrayList.add(line);
					lineNumber += 1;
				}
			}
			s.close();
			// lineNumber equals the list size, so the array is filled exactly.
			arrayExample = tmpExampleArrayList.toArray(new String[lineNumber]);
			return true;
		} catch (Exception e) {
			// File reader broke!!
			log.warning("Error loading example!");
			e.printStackTrace();
			return false;
		}
	} // End loadExample.

	public boolean loadConfig() {
		// Load settings from config.		
		try {
			ArrayList<String> arrayListCommand = new ArrayList<String>();

			ArrayList<String> arrayListNode = new ArrayList<String>();
			ArrayList<String> arrayListMessage = new ArrayList<String>();
			ArrayList<String> arrayListFilter = new ArrayList<String>();
			// Counts saved entries; it always equals each list's size.
			int set = 0;
			// Becomes true at the first "Command:" line; until then there is no pending entry to
			// save.
			boolean flag = false;
			int currentLineNumber = 0;
			int commandLineNumber = 0;

			String command = "";
			String node = "customnodes.bypass";
			String message = settingDefaultMessage;
			String filter = "HIGH";			
			Scanner s = new Scanner(config);						
			while (s.hasNextLine()) {
				// Comment lines become the sentinel and are skipped. Lines without a colon yield
				// the sentinel as key and match no key below.
				String line = ignoreHashtags(s.nextLine());
				if (!line.equals(settingError)) {
					// Line is not a comment.
					currentLineNumber += 1;
					String key = getKey(line);
					String value = getValue(line);
					if (key.equalsIgnoreCase("Config Version:")) {
						settingConfigVersion = value;
					}
					// Only an explicit FALSE or TRUE changes these defaults; any other value keeps
					// the default.
					if (key.equalsIgnoreCase("Auto Fix:") && value.equalsIgnoreCase("FALSE")) {
						settingAutoFix = false;
					}
					if (key.equalsIgnoreCase("Override:") && value.equalsIgnoreCase("TRUE")) {
						settingOverride = true;
					}
					if (key.equalsIgnoreCase("Console Logging:") && value.equalsIgnoreCase("FALSE")) {
						settingConsoleLog = false;
					}
					if (key.equalsIgnoreCase("Default Message:")) {
						settingDefaultMessage = value;
					}
					// The first "Command:" line starts the pending entry; storing its line number
					// keeps the flush check below from firing on this same line.
					if (key.equalsIgnoreCase("Command:") && !flag) {
						commandLineNumber = currentLineNumber;
						// Normalized and given a leading slash, so "spawn" is stored as "/SPAWN".
						command = fixCommand(format(value)); 
						message = settingDefaultMessage;
						flag = true;
					}
				
					if (key.equalsIgnoreCase("Node:")) {
						node = value;						
					}
					if (key.equalsIgnoreCase("Message:")) {
						message = value;						
					}
					// The filter only ever switches to LOW; any other value leaves HIGH.
					if (key.equalsIgnoreCase("Filter:") && value.equalsIgnoreCase("LOW")) {
						filter = "LOW";						
					}
					// Each later "Command:" line saves the pending entry, then starts a new one
					// with default node, message and filter.
					if (flag && commandLineNumber != currentLineNumber && key.equalsIgnoreCase("Command:")) {
						// New command line found.
						arrayListCommand.add(command);
						arrayListNode.add(node);
						arrayListMessage.add(message);
						arrayListFilter.add(filter);
						set += 1;
						command = fixCommand(format(value));
						commandLineNumber = currentLineNumber;
						node = "customnodes.bypass";
						message = settingDefaultMessage;
						filter = "HIGH";						
					}
				}
			}
			s.close();			
			// Saves the final pending entry. A file with no "Command:" lines leaves all four
			// arrays empty.
			if (flag) {
				// End of file: save the last command.
				arrayListCommand.add(command);
				arrayListNode.add(node);
				arrayListMessage.add(message);
				arrayListFilter.add(filter);
				set += 1;
			}
			arrayCommand = arrayListCommand.toArray(new String[set]);

			arrayNode = arrayListNode.toArray(new String[set]);
			arrayMessage = arrayListMessage.toArray(new String[set]);
			arrayFilter = arrayListFilter.toArray(new String[set]);
			return true;
		} catch (Exception e) {
			// File reader broke!!
			log.warning("Error loading config!");
			e.printStackTrace();
			return false;
		}
	} // End loadConfig.

	public boolean createConfig() {
		// Create new config.txt.		
		if (config.exists()) {
			// Rename config.txt.
			DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			Date date = new Date();
			String theDate = dateFormat.format(date);        
			// The backup name is "config" followed by year-to-second digits, so repeated backups
			// get distinct names unless made within the same second.
			File backup = new File(directory, "config" + theDate + ".txt");
			config.renameTo(backup);
		}
		// Creates the data folder on first run so the PrintWriter below can create the file.
		directory.mkdirs();
		Scanner s = new Scanner(this.getClass().getResourceAsStream("/config.txt"));
		try {
			// Creates config.txt or truncates it, then copies the bundled file line by line.
			PrintWriter pw = new PrintWriter(config);
			while (s.hasNextLine()) {
				pw.println(s.nextLine());
			}
			pw.close();
			s.close();
			return true;
		} catch (Exception exception) {
			// Error creating config.txt
			log.warning("Error creating config!");
			exception.printStackTrace();
			return false;
		}
	} // End createConfig.

	public boolean fixConfig() {
		// Fix/upgrade config.txt.						
		initializeVariables();
		if (!checkIfConfigExists()) {
			// Trying to fix, but no config.txt detected.
			return true;
		}
		loadConfig();
		int number = 0;
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String theDate = dateFormat.format(date);        
		File backupFile = new File(directory, "config" + theDate + ".txt");
		// Writes to a temporary file first. The original is moved to the backup name and the
		// temporary file moved into place only after writing succeeds; on failure the original
		// stays.
		File outputFile = new File(directory, "config" + theDate + ".tmp");
		try {				
			PrintWriter pw = new PrintWriter(outputFile);			
			for (String exampleLine : arrayExample) {
				pw.println(exampleLine);
			}
			pw.println("Options");
			// The keys and indentation written here match what getKey and getValue parse back.
			pw.println("    Config Version: " + this.getDescription().getVersion());
			pw.println("    Auto Fix: " + settingAutoFix.toString().toUpperCase());
			pw.println("    Override: " + settingOverride.toString().toUpperCase());
			pw.println("    Console Logging: " + settingConsoleLog.toString().toUpperCase());
			pw.println("    Default Message: " + settingDefaultMessage);
			pw.println("Commands: ");
			for (String line : arrayCommand) {
				// Commands are lowercased for readability, but the placeholders are restored to
				// uppercase so the listener's exact placeholder checks still find them; the "+"
				// prefix is kept.
				pw.println("    Command: " + line.toLowerCase().replace("$!player!$", "$!PLAYER!$").replace("$!notplayer!$", "$!NOTPLAYER!$"));
				pw.println("        Node: " + arrayNode[number]);
				pw.println("        Message: " + arrayMessage[number]);
				pw.println("        Filter: " + arrayFilter[number].toUpperCase());
				number += 1;
			}
			pw.close();
		} catch (Exception e) {
			// File writer broke!!
			log.warning("Error fixing config!");
			e.printStackTrace();
			return false;
		}
		config.renameTo(backupFile);
		outputFile.renameTo(config);
		return true;
	} // End fixConfig.
	
	// Utility methods.
	public String buildMessage(String[] input, int startArg) {
		// Utility to turn strings arrays into a single string.
		if (input.length - startArg <= 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder(input[startArg]);
		startArg += 1;
		for (int i = startArg; i < input.length; i++) {
			sb.append(' ').append(input[i]);
		}
		return sb.toString();
	} // End buildMessage.

	public String format(String input) {
		// Trim, collapse whitespace and uppercase.		
		input = input.trim().replaceAll("\\s+", " ").toUpperCase();
		return input;
	} // End format.

	/**
	 * "spawn" becomes "/spawn" and "+spawn" becomes "+/spawn", keeping "+" in front of the slash.
	 */
	public String fixCommand(String command) {
		// Fix commands that have new player commands.		
		if (command.startsWith("+")) {
			// Plus command.
			if (!command.substring(1).startsWith("/")) {
				command = "+/" + command.substring(1);
			}
			return command;
		}
		if (!command.startsWith("/")) {
			command = "/" + command;
		}
		return command;
	} // End fixCommand.

	public String ignoreHashtags(String tempLine) {
		// Ignore hashtags found.
		if (tempLine.startsWith("#")) {
			return settingError;
		}
		return tempLine;
	} // End ignoreHashtags.
	
	public String getKey(String key) {
		// Get the key string.
		while (key.startsWith(" ")) {
			key = key.substring(1);
		}
		if (key.indexOf(":") > -1) {
			key = key.substring(0, key.indexOf(":") + 1);
			return key;
		}
		return settingError;
	} // End getKey.

	public String getValue(String value) {
		// Get the value string.		
		if (value.indexOf(":") > -1) {
			value = value.substring(value.indexOf(":") + 1);
			if (value.startsWith(" ")) {				
				value = value.substring(1);
			}
			return value;
		}
		return settingError;
	} // End getValue.
} // End class.
