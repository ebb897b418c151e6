// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * A plain class here, whereas in Bukkit Item is an interface.
 */
public class Item extends Entity {
	private final ItemStack stack;
	public Item(ItemStack stack) { this.stack = stack; }
	public ItemStack getItemStack() { return stack; }
}
