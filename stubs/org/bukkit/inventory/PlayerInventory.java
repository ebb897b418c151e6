// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private ItemStack[] contents = new ItemStack[36], armor = new ItemStack[4];
	/**
	 * Returns the live array, whereas Bukkit's getContents returns a new one.
	 */
	public ItemStack[] getContents() { return contents; }
	public ItemStack getItem(int slot) { return contents[slot]; }
	public void setItem(int slot, ItemStack item) { contents[slot] = item; }
	public int firstEmpty() { return Arrays.asList(contents).indexOf(null); }
	public void clear() { contents = new ItemStack[36]; }
	public ItemStack[] getArmorContents() { return armor; }
	public void setArmorContents(ItemStack[] items) { armor = items == null ? new ItemStack[4] : items; }
	public String toString() {
		String text = "armour " + Arrays.toString(armor);
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) text += "\n" + i + ": " + contents[i];
		}
		return text;
	}
}
