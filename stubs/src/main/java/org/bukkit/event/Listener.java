// A stand-in of the server API, not the real one: a type whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
} // End interface.
