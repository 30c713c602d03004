// A stand-in of the server API, not the real one: enables and disables plug-ins.
package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginLoader {
	private final PluginManager manager;

	public PluginLoader(PluginManager manager) {
		// Disabling drops listeners from this manager.
		this.manager = manager;
	} // End PluginLoader.

	public void enablePlugin(JavaPlugin plugin) {
		// Start the plug-in.
		plugin.onEnable();
	} // End enablePlugin.

	public void disablePlugin(JavaPlugin plugin) {
		// Stop the plug-in and drop its listeners.
		plugin.onDisable();
		manager.unregisterEvents(plugin);
	} // End disablePlugin.
} // End class.
