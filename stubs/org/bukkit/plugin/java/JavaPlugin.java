// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements CommandExecutor {
	private PluginDescriptionFile description;
	private final Map<String, Command> commands = new HashMap<String, Command>();
	public void init(PluginDescriptionFile description) {
		this.description = description;
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			// Only each command's name and usage are read, and aliases and permission are ignored.
			commands.put(command.getKey(), new Command(command.getKey(), (String) command.getValue().get("usage")));
		}
	}
	public Server getServer() { return Bukkit.getServer(); }
	public PluginDescriptionFile getDescription() { return description; }
	public Command getCommand(String name) { return commands.get(name); }
	public void onEnable() {
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
