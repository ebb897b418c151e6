// Bukkit API stand-in: loads the plug-in and plays the player actions read from stdin.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Scheduler scheduler = new Scheduler();
	private final Map<String, Player> players = new HashMap<String, Player>();
	public final JavaPlugin plugin;
	/**
	 * In Bukkit, Server is an interface the platform implements. Here the constructor itself reads
	 * plugin.yml, instantiates the main class and enables it, so each new Server starts a fresh
	 * plug-in.
	 */
	public Server() throws Exception {
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(description);
		plugin.onEnable();
	}
	public PluginManager getPluginManager() { return pluginManager; }
	public Scheduler getScheduler() { return scheduler; }
	/**
	 * Lookup is case-sensitive here, whereas Bukkit's getPlayerExact ignores case.
	 */
	public Player getPlayerExact(String name) { return players.get(name); }
	public void act(String line) {
		String[] word = line.trim().split("\\s+", 3);
		String arg = word.length > 2 ? word[2] : "";
		if (word[0].equals("wait")) {
			scheduler.advance(Integer.parseInt(word[1]));
			return;
		}
		if (word[1].equals("join")) {
			players.put(word[0], new Player(word[0], Arrays.asList(arg.split(" "))));
			return;
		}
		Player p = players.get(word[0]);
		if (p == null) throw new IllegalArgumentException(word[0] + " is not online");
		PlayerInventory inv = p.getInventory();
		if (word[1].equals("say")) {
			say(p, arg);
		} else if (word[1].equals("give")) {
			String[] give = arg.split(" ");
			inv.setItem(inv.firstEmpty(), new ItemStack(Material.valueOf(give[0].toUpperCase()), give.length > 1 ? Integer.parseInt(give[1]) : 1));
		} else if (word[1].equals("click")) {
			fire("click", new InventoryClickEvent(p, inv.getItem(Integer.parseInt(arg))));
		} else if (word[1].equals("drop")) {
			int slot = Integer.parseInt(arg);
			if (!fire("drop", new PlayerDropItemEvent(p, new Item(inv.getItem(slot))))) inv.setItem(slot, null);
		} else if (word[1].equals("hunger")) {
			FoodLevelChangeEvent event = new FoodLevelChangeEvent(p, Integer.parseInt(arg));
			pluginManager.callEvent(event);
			if (!event.isCancelled()) p.setFoodLevel(event.getFoodLevel());
			System.out.println(p.getName() + " food " + p.getFoodLevel());
		} else if (word[1].equals("frame")) {
			fire("frame", new PlayerInteractEntityEvent(p, new ItemFrame()));
		} else if (word[1].equals("die")) {
			List<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(inv.getContents()));
			drops.addAll(Arrays.asList(inv.getArmorContents()));
			drops.removeAll(Collections.singleton(null));
			PlayerDeathEvent event = new PlayerDeathEvent(p, drops, Integer.parseInt(arg));
			pluginManager.callEvent(event);
			System.out.println(p.getName() + " died, drops " + event.getDrops() + ", exp " + event.getDroppedExp());
			inv.clear();
			inv.setArmorContents(null);
		} else if (word[1].equals("respawn")) {
			pluginManager.callEvent(new PlayerRespawnEvent(p));
		} else if (word[1].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(p));
			players.remove(p.getName());
		} else if (word[1].equals("inv")) {
			System.out.println(p);
		} else {
			throw new IllegalArgumentException("unknown action " + word[1]);
		}
	}
	private boolean fire(String action, Event event) {
		pluginManager.callEvent(event);
		System.out.println(action + (event.isCancelled() ? " cancelled" : " allowed"));
		return event.isCancelled();
	}
	private void say(Player p, String text) {
		if (!text.startsWith("/")) {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, text);
			pluginManager.callEvent(chat);
			if (!chat.isCancelled()) System.out.println(String.format(chat.getFormat(), p.getName(), chat.getMessage()));
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, text);
		pluginManager.callEvent(event);
		if (event.isCancelled()) return;
		String[] word = event.getMessage().substring(1).trim().split("\\s+");
		Command command = plugin.getCommand(word[0].toLowerCase());
		if (command == null) {
			p.sendMessage("Unknown command: " + word[0]);
		} else if (!(command.executor != null ? command.executor : plugin).onCommand(p, command, word[0], Arrays.copyOfRange(word, 1, word.length))) {
			p.sendMessage(command.usage.replace("<command>", word[0]));
		}
	}
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().length() == 0) continue;
			System.out.println("> " + line);
			try {
				server.act(line);
			} catch (RuntimeException e) {
				System.out.println("error: " + e.getMessage());
			}
		}
	}
	public static class Scheduler {
		private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
		private long now;
		/**
		 * The plugin argument is ignored and nothing is returned, whereas Bukkit returns a task
		 * id. Tasks run only when advance is called, and scheduling the same Runnable again
		 * replaces its earlier time.
		 */
		public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, now + delay); }
		public void advance(int ticks) {
			for (int i = 0; i < ticks; i++) {
				now++;
				for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
					if (tasks.get(task) <= now) {
						tasks.remove(task);
						task.run();
					}
				}
			}
		}
	}
}
