// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	private int level;
	public FoodLevelChangeEvent(Player who, int level) { player = who; this.level = level; }
	public Player getEntity() { return player; }
	public int getFoodLevel() { return level; }
	/**
	 * No cap at 20, unlike Bukkit.
	 */
	public void setFoodLevel(int level) { this.level = level; }
}
