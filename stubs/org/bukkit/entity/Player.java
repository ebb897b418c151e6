// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final List<String> nodes;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private int foodLevel = 20, fireTicks;
	public Player(String name, List<String> nodes) { this.name = name; this.nodes = nodes; }
	public String getName() { return name; }
	/**
	 * Only the nodes given at join count here, unlike Bukkit, where permission defaults and
	 * operator status apply.
	 */
	public boolean hasPermission(String node) { return nodes.contains(node); }
	/**
	 * Prints to stdout with a recipient prefix instead of delivering chat.
	 */
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
	public boolean isOnline() { return Bukkit.getServer().getPlayerExact(name) == this; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int level) { foodLevel = level; }
	public void setFireTicks(int ticks) { fireTicks = ticks; }
	public PlayerInventory getInventory() { return inventory; }
	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<PotionEffect>(effects.values()); }
	public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	public String toString() {
		return name + ": " + gameMode + ", food " + foodLevel + ", fire " + fireTicks + ", effects " + effects.values() + "\n" + inventory;
	}
}
