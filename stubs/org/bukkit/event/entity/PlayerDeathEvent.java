// Bukkit API stand-in.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {
	private final List<ItemStack> drops;
	private int exp;
	/**
	 * Holds no death message, unlike Bukkit's PlayerDeathEvent.
	 */
	public PlayerDeathEvent(Player who, List<ItemStack> drops, int exp) { player = who; this.drops = drops; this.exp = exp; }
	public Player getEntity() { return player; }
	public List<ItemStack> getDrops() { return drops; }
	public int getDroppedExp() { return exp; }
	public void setDroppedExp(int exp) { this.exp = exp; }
}
