// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only ten of Bukkit's materials exist here.
	 */
	DIAMOND_SWORD(276), STICK(280), BOW(261), ARROW(262), CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303),
	CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305), GOLDEN_APPLE(322), BONE(352);
	private final int id;
	Material(int id) { this.id = id; }
	public int getId() { return id; }
}
