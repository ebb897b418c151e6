// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
	private final Map<String, Permission> permissions = new HashMap<String, Permission>();
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
		}
	}
	/**
	 * Ignores priority and ignoreCancelled and rethrows handler failures, whereas Bukkit orders
	 * handlers by priority and logs failures.
	 */
	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (!handler.getKey().getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.getKey().invoke(handler.getValue(), event);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
	public void addPermission(Permission perm) {
		if (permissions.containsKey(perm.getName())) throw new IllegalArgumentException(perm.getName() + " is already defined");
		permissions.put(perm.getName(), perm);
	}
	public Permission getPermission(String name) { return permissions.get(name); }
}
