// Bukkit API stand-in.
package org.bukkit.craftbukkit.v1_6_R3.command;

public class ColouredConsoleSender {
}
