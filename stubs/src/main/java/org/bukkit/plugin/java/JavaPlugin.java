// A stand-in of the server API, not the real one: what a plug-in's main class extends.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin {
	private Server server = null;
	private PluginDescriptionFile description = null;
	private File dataFolder = null;
	private PluginLoader loader = null;
	private Logger logger = null;

	public final void init(Server server, PluginDescriptionFile description, File dataFolder, PluginLoader loader) {
		// The server hands the plug-in what it runs with.
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.loader = loader;
		this.logger = Logger.getLogger(description.getName());
	} // End init.

	public void onEnable() {
		// Run when the plug-in is enabled.
	} // End onEnable.

	public void onDisable() {
		// Run when the plug-in is disabled.
	} // End onDisable.

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Run on one of the plug-in's commands.
		return false;
	} // End onCommand.

	public Server getServer() {
		// The server that runs the plug-in.
		return server;
	} // End getServer.

	public PluginDescriptionFile getDescription() {
		// The plug-in's plugin.yml.
		return description;
	} // End getDescription.

	public File getDataFolder() {
		// plugins/<name>/ under the working directory.
		return dataFolder;
	} // End getDataFolder.

	public PluginLoader getPluginLoader() {
		// What enables and disables the plug-in.
		return loader;
	} // End getPluginLoader.

	public Logger getLogger() {
		// A logger named after the plug-in.
		return logger;
	} // End getLogger.
} // End class.
