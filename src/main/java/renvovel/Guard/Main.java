/*
 * Runs a prison-guard duty mode: the duty command toggles a player's name in the shared duty list,
 * and event handlers read that list to change how listed players are treated. Going on duty waits
 * 200 ticks, then switches the player to adventure mode and gives them named, enchanted gear.
 * Going off duty restores survival mode and wipes their inventory. While a player is on duty,
 * handlers block listed commands, hunger, item-frame use, and moving or dropping items whose type
 * IDs are in itemIds; they also replace death drops, re-equip on respawn and end duty on quit.
 */
package renvovel.Guard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_6_R3.command.ColouredConsoleSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {

	/**
	 * onEnable writes its startup lines to the shared logger that is looked up by the name
	 * "Minecraft".
	 */
	protected final Logger log = Logger.getLogger("Minecraft");

	protected UpdateChecker updateChecker;
	
	/**
	 * ANSI escape sequences that colour console text; each onEnable log line ends with CA_WHITE so
	 * that later console output is not left red.
	 */
	public static final String CA_RED = "\u001B[31m";
	public static final String CA_MAGENTA = "\u001B[35m";
	public static final String CA_WHITE = "\u001B[37m";

	private PluginManager pm;
	public ColouredConsoleSender console;

	/**
	 * Each Permission wraps one node string and is registered in onEnable; the prisonguard.guard
	 * node checked by onCommand and Chat is a plain string and is not one of these objects.
	 */
	public Permission contrabandAskSword = new Permission(
			"prisonguard.sword");
	public Permission contrabandAskBow = new Permission(
			"prisonguard.bow");
	public Permission contrabandAskPot = new Permission(
			"prisonguard.pot");
	public Permission contrabandAskArrow = new Permission(
			"prisonguard.arrow");
	public Permission contrabandAskDrug = new Permission(
			"prisonguard.drug");
	public Permission contrabandAskSee = new Permission(
			"prisonguard.see");
	public Permission contrabandAskAdmin = new Permission(
			"prisonguard.admin");
	public Permission contrabandAskGo = new Permission(
			"prisonguard.out");

	/**
	 * commandBlock compares these entries with a guard's normalized command text; two-word entries
	 * such as "plot home" can match because runs of whitespace are collapsed to single spaces
	 * first.
	 */
	String[] commandsBlocked = { "hat" , "plot home" , "warp" , "p h" , "give" , "i" , "clear" , "invsee" , "home" , "reload" };

	public void onEnable() {
		// Without this registration none of the @EventHandler methods below would run.
		Bukkit.getServer().getPluginManager()
				.registerEvents(this, this);
		pm = getServer().getPluginManager();
		
		log.info(CA_WHITE + "[" + CA_MAGENTA + this.getDescription().getFullName() + CA_WHITE + "]" + CA_RED + " is now enabled!" + CA_WHITE);
		log.info(CA_WHITE + "[" + CA_MAGENTA + this.getDescription().getFullName() + CA_WHITE + "]" + CA_RED + " Join us @ play.server.example" + CA_WHITE);
        log.info(CA_WHITE + "[" + CA_MAGENTA + this.getDescription().getFullName() + CA_WHITE + "]" + CA_RED + " © All rights reserved by ExampleDevOne & ExampleDevTwo 2013" + CA_WHITE);
        
        // Each sub-command gets its own executor that holds this plugin; duty gets no executor
        // here, so it falls through to this class's onCommand.
        this.getCommand("sword").setExecutor(new CommandListenerSword(this));
        this.getCommand("bow").setExecutor(new CommandListenerBow(this));
        this.getCommand("pot").setExecutor(new CommandListenerPot(this));
        this.getCommand("arrow").setExecutor(new CommandListenerArrow(this));
        this.getCommand("drug").setExecutor(new CommandListenerDrug(this));
        this.getCommand("go").setExecutor(new CommandListenerGo(this));

        pm.addPermission(contrabandAskSword);
        pm.addPermission(contrabandAskBow);
        pm.addPermission(contrabandAskPot);
        pm.addPermission(contrabandAskArrow);
        pm.addPermission(contrabandAskDrug);
        pm.addPermission(contrabandAskSee);
        pm.addPermission(contrabandAskAdmin);
        pm.addPermission(contrabandAskGo);
		
	}

	/**
	 * Static and synchronized because Chat reads it on the async chat thread while the main thread
	 * adds and removes names. Players are stored by name, so membership follows the name string
	 * and not the Player object.
	 */
	public static List<String> duty = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Type IDs that guards may not click in inventories or drop; giveGuardGear fills the list
     * through addItem.
     */
    public ArrayList<Integer> itemIds = new ArrayList<Integer>();
	
	/**
	 * Toggles duty. A non-player sender is refused, and a player without prisonguard.guard, or any
	 * other command, gets no reply. The method always returns true, so Bukkit never prints a usage
	 * message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_PURPLE + "PrisonGuard" + ChatColor.GRAY + "] " + ChatColor.RED + "Only players can go on duty!");
			return true;
		}
		final Player p = (Player) sender;
		if (p.hasPermission("prisonguard.guard") && cmd.getName().equalsIgnoreCase("duty")) {
			// The delay notice goes out only when the player is not yet listed, so a player going
			// off duty does not see it.
			if (!duty.contains(p.getName())) {
                p.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_PURPLE + "PrisonGuard" + ChatColor.GRAY + "] " + ChatColor.YELLOW + "You will be put on duty in 10 seconds...");
            }
			if (duty.contains(p.getName())) {
				duty.remove(p.getName());
				p.setGameMode(GameMode.SURVIVAL);
				Bukkit.broadcastMessage(ChatColor.GRAY + "[" + ChatColor.DARK_PURPLE + "PrisonGuard" + ChatColor.GRAY + "] " + ChatColor.RED + p.getName() + ChatColor.GREEN + " is no longer on duty!");
				clearInventory(p);
				return true;
			}
            // 200 ticks = 10 seconds
            getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                public void run() {
                    if (!p.isOnline() || duty.contains(p.getName())) return;
                    duty.add(p.getName());
                    p.setGameMode(GameMode.ADVENTURE);
                    Bukkit.broadcastMessage(ChatColor.GRAY + "[" + ChatColor.DARK_PURPLE + "PrisonGuard" + ChatColor.GRAY + "] " + ChatColor.RED + p.getName() + ChatColor.GREEN + " is now on duty!");
                    giveGuardGear(p);
                }
            }, 200L);
		}
		return true;
		
	}
	
	/**
	 * Leaves the player bare: empties the main inventory and armour slots, puts out fire, sets
	 * food to 20 and removes every active potion effect, including the lasting ones from
	 * giveGuardGear. Called when going off duty, on quit and before re-equipping on respawn.
	 */
	public void clearInventory(Player p) {
		PlayerInventory inv = p.getInventory();
		inv.clear();
		inv.setArmorContents(null);
		p.setFireTicks(0);
		p.setFoodLevel(20);
		for (PotionEffect effect : p.getActivePotionEffects()) {
			p.removePotionEffect(effect.getType());
		}
	}
	
	public void giveGuardGear(Player p) {
		// These IDs go into itemIds, which inventoryClick and dropitem check with contains, so an
		// ID listed twice gives the same result as once.
		addItem(302);
        addItem(303);
        addItem(304);
        addItem(305);
        addItem(276);
        addItem(261);
        addItem(262);
        addItem(322);
        addItem(280);
        addItem(322);
        // A duration of Integer.MAX_VALUE keeps each effect for the whole shift; amplifiers are
        // zero-based, so 2 means level III.
        p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2));
		p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 0));
        p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 0));
		PlayerInventory inv = p.getInventory();
		// For each piece, generateItem sets the name and owner lore, then the meta is fetched
		// again, enchanted and written back. getItemMeta returns a copy, so setItemMeta must come
		// after addEnchant or the enchants are lost. The true flag allows levels above vanilla
		// limits, such as 12 or 50.
		ItemStack helmet = generateItem(Material.CHAINMAIL_HELMET, "§bHelmet", p.getName());
		ItemMeta helmetMeta = helmet.getItemMeta();
		helmetMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 12, true);
		helmetMeta.addEnchant(Enchantment.PROTECTION_FIRE, 10, true);
		helmetMeta.addEnchant(Enchantment.DURABILITY, 50, true);
		helmet.setDurability((short) -1);
		helmet.setItemMeta(helmetMeta);

		ItemStack chestplate = generateItem(Material.CHAINMAIL_CHESTPLATE, "§bChestplate", p.getName());
		ItemMeta chestMeta = chestplate.getItemMeta();
		chestMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 15, true);
		chestMeta.addEnchant(Enchantment.PROTECTION_FIRE, 10, true);
		chestMeta.addEnchant(Enchantment.DURABILITY, 50, true);
		chestplate.setDurability((short) -1);
		chestplate.setItemMeta(chestMeta);

		ItemStack legs = generateItem(Material.CHAINMAIL_LEGGINGS, "§bLeggings", p.getName());
		ItemMeta legsMeta = legs.getItemMeta();
		legsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 13, true);
		legsMeta.addEnchant(Enchantment.PROTECTION_FIRE, 10, true);
		legsMeta.addEnchant(Enchantment.DURABILITY, 50, true);
		legs.setDurability((short) -1);
		legs.setItemMeta(legsMeta);

		ItemStack boots = generateItem(Material.CHAINMAIL_BOOTS, "§bBoots", p.getName());
		ItemMeta bootsMeta = boots.getItemMeta();
		bootsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 12, true);
		bootsMeta.addEnchant(Enchantment.PROTECTION_FIRE, 10, true);
		bootsMeta.addEnchant(Enchantment.DURABILITY, 50, true);
		boots.setItemMeta(bootsMeta);

		ItemStack sword = generateItem(Material.DIAMOND_SWORD, "§bSword", p.getName());
		ItemMeta swordMeta = sword.getItemMeta();
		swordMeta.addEnchant(Enchantment.DURABILITY, 5, true);
		swordMeta.addEnchant(Enchantment.DAMAGE_ALL, 6, true);
		swordMeta.addEnchant(Enchantment.FIRE_ASPECT, 1, true);
		sword.setItemMeta(swordMeta);
		
		ItemStack bow = generateItem(Material.BOW, "§bBow", p.getName());
		ItemMeta bowMeta = bow.getItemMeta();
		bowMeta.addEnchant(Enchantment.ARROW_DAMAGE, 4, true);
		bowMeta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
		bowMeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
		bowMeta.addEnchant(Enchantment.ARROW_KNOCKBACK, 1, true);
		bow.setItemMeta(bowMeta);
		
		ItemStack stick = generateItem(Material.STICK, "§bBaton", p.getName());
		ItemMeta stickMeta = stick.getItemMeta();
		stickMeta.addEnchant(Enchantment.KNOCKBACK, 30, true);
		stick.setItemMeta(stickMeta);
		
		// Built directly rather than through generateItem because it needs a count of 5 and data
		// value 1 (the enchanted golden apple), so the owner lore is repeated here.
		ItemStack apple = new ItemStack(Material.GOLDEN_APPLE, 5, (short) 1);
		ItemMeta appleMeta = apple.getItemMeta();
		appleMeta.setDisplayName(ChatColor.AQUA + "Food");
		ArrayList<String> appleLore = new ArrayList<String>();
		appleLore.add("§5" + "Property of " + p.getName());
		appleMeta.setLore(appleLore);
		apple.setItemMeta(appleMeta);
		
		// setArmorContents takes its array in the order boots, leggings, chestplate, helmet.
		inv.setArmorContents(new ItemStack[]{ boots, legs, chestplate, helmet });
		inv.setItem(0, sword);
		inv.setItem(1, bow);
		inv.setItem(2, stick);
		inv.setItem(3, apple);
		// Slots 0 to 8 are the hotbar, so slot 9 is the first main-inventory slot; a single arrow
		// is enough because the bow has Infinity.
		inv.setItem(9, generateItem(Material.ARROW, "§bArrow", p.getName()));
	}

	/**
	 * p is the owner's name, not a Player; it becomes the dark-purple lore line "Property of
	 * <name>".
	 */
	private ItemStack generateItem(Material m, String displayName, String p) {
		ItemStack item = new ItemStack(m);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§5" + "Property of " + p);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
	private void addItem(int id) {
        itemIds.add(id);
    }
	
	@EventHandler
    public void commandBlock(PlayerCommandPreprocessEvent e) {
    	Player p = e.getPlayer();
    	if (duty.contains(p.getName())) {
    		String command = e.getMessage().replace("/", "").trim().replaceAll("\\s+", " ").toLowerCase(Locale.ENGLISH);
    		for (String blocked : commandsBlocked) {
    			if (command.equals(blocked) || command.startsWith(blocked + " ")) {
    				e.setCancelled(true);
    				p.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_PURPLE + "PrisonGuard" + ChatColor.GRAY + "] " + ChatColor.RED + "Command is not allowed while on duty!");
    				break;
    			}
    		}
      	}
    }
	
	@EventHandler
	public void foodChange(FoodLevelChangeEvent e) {
		Player p = (Player) e.getEntity();
		if (duty.contains(p.getName())) {
			e.setCancelled(true);
			e.setFoodLevel(20);
		}
	}
	
	@EventHandler
	public void inventoryClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		if(duty.contains(p.getName())) {
			// Clicking an empty slot gives a null current item, so this return avoids a
			// NullPointerException on getTypeId.
			if (e.getCurrentItem() == null) return;
			int itemId = e.getCurrentItem().getTypeId();
			// Matching is by type only, so every item of a recorded type is locked while on duty,
			// not only the issued gear.
			if (itemIds.contains(itemId)) e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void frameBlock(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		Entity ent = e.getRightClicked();
		// Cancelling stops an on-duty player from placing items into or rotating an item frame by
		// right-clicking it.
		if (ent instanceof ItemFrame) {
			if (duty.contains(p.getName())) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void death(PlayerDeathEvent e) {
		Player p = e.getEntity();
		if (duty.contains(p.getName())) {
			// A guard's items never drop; three bones take their place and no experience is
			// released.
			e.getDrops().clear();
			e.getDrops().add(new ItemStack(Material.BONE, 3));
			e.setDroppedExp(0);
		}
	}
	
	@EventHandler
	public void respawn(PlayerRespawnEvent e) {
		// Dying does not remove the name from duty, so gear is issued again here; clearing first
		// stops the new set from adding to leftovers.
		Player p = e.getPlayer();
		if (duty.contains(p.getName())) {
			clearInventory(p);
			giveGuardGear(p);
		}
	}
	
	@EventHandler
	public void leaveEvent(PlayerQuitEvent e) {
		// Quitting ends duty, so a player who rejoins is not listed and comes back in survival
		// mode without guard gear.
		Player p = e.getPlayer();
		if (duty.contains(p.getName())) {
            duty.remove(p.getName());
            p.setGameMode(GameMode.SURVIVAL);
            clearInventory(p);
        }
	}
	
	@EventHandler
    public void dropitem(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        // Uses the same type-only check as inventoryClick.
        int itemId = e.getItemDrop().getItemStack().getTypeId();
        if (duty.contains(p.getName()) && itemIds.contains(itemId)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player && event.getDamager() instanceof Player) {
            Player player = (Player) event.getEntity();

            if (!duty.contains(player.getName())) return;
        }
    }
    
	@EventHandler
	public void Chat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// %2$s is filled with the chat message by the chat formatter
		if (duty.contains(p.getName())) {
			e.setFormat(ChatColor.RED + "[Guard] " + ChatColor.GREEN + p.getName() + ChatColor.WHITE + "> " + ChatColor.WHITE + "%2$s");
		}
		if(duty.contains(p.getName()) && p.hasPermission("prisonguard.guard")) {
			e.setFormat(ChatColor.RED + "[Guard] " + ChatColor.GREEN + p.getName() + ChatColor.WHITE + "> " + ChatColor.WHITE + "%2$s");
		}
		
		
	}
	
}
