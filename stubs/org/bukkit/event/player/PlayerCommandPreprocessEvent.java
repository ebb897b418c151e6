// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerCommandPreprocessEvent extends Event {
	/**
	 * There is no setMessage here, unlike Bukkit's event.
	 */
	private final String message;
	public PlayerCommandPreprocessEvent(Player who, String message) { player = who; this.message = message; }
	public String getMessage() { return message; }
}
