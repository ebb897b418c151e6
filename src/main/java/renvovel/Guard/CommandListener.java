/*
 * Sends a named online player a fixed order from whoever runs the command. The sender needs the
 * configured permission and exactly one argument. Failures are reported to the sender, except a
 * wrong argument count, which returns false. On success, both sides get a message.
 */
package renvovel.Guard;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;

public class CommandListener implements CommandExecutor {

	private final Main plugin;
	private final Permission node;
	/**
	 * Text that follows "orders you to" in the target's message, for example "get out".
	 */
	private final String order;

	public CommandListener(Main plugin, Permission node, String order) {
		this.plugin = plugin;
		this.node = node;
		this.order = order;
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		String prefix = ChatColor.GRAY + "[" + ChatColor.DARK_PURPLE + "PrisonGuard" + ChatColor.GRAY + "] ";
		if (!sender.hasPermission(node.getName())) {
			sender.sendMessage(prefix + ChatColor.RED + "You are not allowed to do this!");
			return true;
		}
		// Returning false makes Bukkit print the command's usage line.
		if (args.length != 1) return false;
		Player target = plugin.getServer().getPlayerExact(args[0]);
		if (target == null) {
			sender.sendMessage(prefix + ChatColor.RED + args[0] + " is not online!");
			return true;
		}
		target.sendMessage(prefix + ChatColor.RED + sender.getName() + ChatColor.YELLOW + " orders you to " + order + "!");
		sender.sendMessage(prefix + ChatColor.GREEN + "Your order was sent to " + target.getName() + ".");
		return true;
	}
}
