// A stand-in of the server API, not the real one: the order in which handlers take an event, first to last.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
} // End enum.
