// A stand-in of the server API, not the real one: a player typed a command, before the server runs it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent {
	private final Player player;
	private String message;
	private boolean cancelled = false;

	public PlayerCommandPreprocessEvent(Player player, String message) {
		// The player and the text they typed, with its leading "/".
		this.player = player;
		this.message = message;
	} // End PlayerCommandPreprocessEvent.

	public Player getPlayer() {
		// Who typed the command.
		return player;
	} // End getPlayer.

	public String getMessage() {
		// The command that the server will run.
		return message;
	} // End getMessage.

	public void setMessage(String message) {
		// Change the command that the server will run.
		this.message = message;
	} // End setMessage.

	public boolean isCancelled() {
		// Whether the server will not run the command.
		return cancelled;
	} // End isCancelled.

	public void setCancelled(boolean cancel) {
		// Keep the server from running the command.
		cancelled = cancel;
	} // End setCancelled.
} // End class.
