// A stand-in of the server API, not the real one: a command that a plug-in's plugin.yml lists.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		// Name the command.
		this.name = name;
	} // End Command.

	public String getName() {
		// The command's name from plugin.yml.
		return name;
	} // End getName.
} // End class.
