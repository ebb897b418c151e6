// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final ItemStack current;
	/**
	 * Carries no slot or click type, unlike Bukkit's event.
	 */
	public InventoryClickEvent(Player who, ItemStack current) { player = who; this.current = current; }
	public Player getWhoClicked() { return player; }
	public ItemStack getCurrentItem() { return current; }
}
