// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event {
	private final Item drop;
	public PlayerDropItemEvent(Player who, Item drop) { player = who; this.drop = drop; }
	public Item getItemDrop() { return drop; }
}
