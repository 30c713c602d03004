// A stand-in of the server API, not the real one: a player, who has a node when it was given to them or when they are op.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final PrintStream out;
	private final Set<String> nodes = new HashSet<String>();
	private boolean op = false;

	public Player(String name, PrintStream out) {
		// A new player: not op, no permissions.
		this.name = name;
		this.out = out;
	} // End Player.

	public String getName() {
		// The player's name.
		return name;
	} // End getName.

	public boolean hasPermission(String node) {
		// Given nodes, or every node for an op.
		return op || nodes.contains(node);
	} // End hasPermission.

	public void addPermission(String node) {
		// Stands in for a permissions plug-in.
		nodes.add(node);
	} // End addPermission.

	public void sendMessage(String message) {
		// Print what the player is sent, with their name before it.
		out.println("[" + name + "] " + message);
	} // End sendMessage.

	public boolean isOp() {
		// Whether the player is op.
		return op;
	} // End isOp.

	public void setOp(boolean value) {
		// Make the player op or not.
		op = value;
	} // End setOp.
} // End class.
