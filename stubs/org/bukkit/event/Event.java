// Bukkit API stand-in.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
	protected Player player;
	private boolean cancelled;
	public Player getPlayer() { return player; }
	public boolean isCancelled() { return cancelled; }
	/**
	 * Every event here can be cancelled, whereas in Bukkit only Cancellable ones can.
	 */
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
