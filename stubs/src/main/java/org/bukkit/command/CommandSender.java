// A stand-in of the server API, not the real one: one who sends commands, a player or the console.
package org.bukkit.command;

public interface CommandSender {
	public String getName();

	public boolean hasPermission(String node);

	public void sendMessage(String message);
} // End interface.
