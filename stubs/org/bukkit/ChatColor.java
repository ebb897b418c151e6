// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Holds only seven of the colours Bukkit's ChatColor defines.
	 */
	DARK_PURPLE('5'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f');
	private final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "§" + code; }
}
