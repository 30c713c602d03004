// A stand-in of the server API, not the real one: hands events to the plug-ins' listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Entry<JavaPlugin, Listener>> registered = new ArrayList<Entry<JavaPlugin, Listener>>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Take the listener's @EventHandler methods for the plug-in.
		registered.add(new SimpleEntry<JavaPlugin, Listener>(plugin, listener));
	} // End registerEvents.

	public void unregisterEvents(JavaPlugin plugin) {
		// Drop the plug-in's listeners.
		registered.removeIf(entry -> entry.getKey() == plugin);
	} // End unregisterEvents.

	public void callEvent(Object event) {
		// Hand the event to every handler that takes it, in priority order.
		for (EventPriority priority : EventPriority.values()) {
			for (Entry<JavaPlugin, Listener> entry : new ArrayList<Entry<JavaPlugin, Listener>>(registered)) {
				for (Method method : entry.getValue().getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(entry.getValue(), event);
						} catch (ReflectiveOperationException e) {
							throw new RuntimeException(e);
						}
					}
				}
			}
		}
	} // End callEvent.
} // End class.
