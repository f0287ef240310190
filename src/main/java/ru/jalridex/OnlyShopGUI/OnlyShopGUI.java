/*
 * Main plugin class. On enable it reads the shop size and fill mode from config.yml, connects to
 * Vault's economy, registers the click listener and builds one shared shop inventory from the
 * "goodies" config section. The /onlyshop command opens that inventory, or rebuilds it when given
 * "reload". The listener calls back into takeMoney and hasEmptySlot and reads fillempty. setupShop
 * needs econ to be set, because each item's lore shows the currency name.
 */
package ru.jalridex.OnlyShopGUI;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class OnlyShopGUI extends JavaPlugin {
	
	public static OnlyShopGUI plugin;
	public Inventory shop;
	public Economy econ = null;
	/**
	 * Reused lore buffer: addItem fills it for one item and then empties it.
	 */
	ArrayList<String> des = new ArrayList<String>();
	private final OSListener listener = new OSListener(this);
	/**
	 * Shop size in slots: shop-lines times nine, capped at 54.
	 */
	int slots = 27;
	boolean fillempty = false;

	@Override
	public void onEnable() {
		
		PluginManager pm = getServer().getPluginManager();
		
		try {
			loadConfiguration();
		} catch (IOException e) {
			getLogger().info("[OnlyShopGUI] Can't load config, disabling");
			pm.disablePlugin(this);
			return;
		}
		
		// The economy must be ready before setupShop, because addItem reads its currency name.
		if (!setupEconomy()) {
			
            getLogger().info("[OnlyShopGUI] Economy not found, disabling");
            pm.disablePlugin(this);
            return;
        }
		
		pm.registerEvents(listener, this);
		
		setupShop();
		
	}

	@Override
	public void onDisable() {
	}
	
	@Override
    public boolean onCommand(final CommandSender sender, final Command command, final String commandLabel, final String[] args) {
        if(command.getName().equalsIgnoreCase("onlyshop")){
	        if(args.length == 0 && sender instanceof Player) {
	            Player p = (Player) sender;
	            
	            p.openInventory(shop);
	        	return true;
	        }
	        if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
	        	
	        	// Returning false makes Bukkit show the command's usage message.
	        	if(!sender.hasPermission("onlyshop.reload")) return false;
	        	
	        	shop.clear();
	        	
	        	// Only the goodies are reread here. shop-lines and fill-empty are read in
	        	// loadConfiguration, so a reload does not change them.
	        	reloadConfig();
	        	
	        	setupShop();
	        	
        		sender.sendMessage("\u00a72[OnlyShopGUI] \u00a7aConfiguration reloaded"); 
        		
        		return true;
	        }
	        
        }
        
        return false;
    }
	
	/**
	 * Withdraws through Vault. On failure, such as too little balance, it tells the player and
	 * returns false, so nothing is given.
	 */
	public boolean takeMoney(Player p, float money){
    	EconomyResponse response = econ.withdrawPlayer(p, money);
        if(response.transactionSuccess())
        	return true;
        else{
        	p.sendMessage("\u00a74[OnlyShopGUI] \u00a7cYou have not enough money");
            return false;
        }
    }
	
	public boolean hasEmptySlot(Player p) {
		
		// firstEmpty returns -1 when no slot is free. Closing the inventory ends the purchase
		// attempt.
		if(p.getInventory().firstEmpty() == -1) {
			p.sendMessage("\u00a74[OnlyShopGUI] \u00a7cYour inventory is full");
			p.closeInventory();
			return false;
		}
									
		return true;
									
	}
	
	public void loadConfiguration() throws IOException {
		
		// Reads config.yml directly rather than through getConfig, and writes any missing defaults
		// back to disk.
		final File cfgFile = new File(getDataFolder() + File.separator + "config.yml");
		final YamlConfiguration config = YamlConfiguration.loadConfiguration(cfgFile);
		   
		try {
		   config.addDefault("shop-lines", 3);
		   config.addDefault("fill-empty", false);
		   config.options().copyDefaults(true);
		   config.save(cfgFile);
		   
		   // For example, 3 lines gives 27 slots, and 7 lines gives 63, which is capped to 54.
		   slots = config.getInt("shop-lines")*9;
		   
		   if(slots > 54)
			   slots = 54;
		   
		   fillempty = config.getBoolean("fill-empty");
		   
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
	}
	
	public void setupShop() {
		
		// Each call makes a new inventory. The "OnlyShop" title is what the listener matches.
		shop = getServer().createInventory(null, slots, "OnlyShop");
    	
    	ConfigurationSection sec = getConfig().getConfigurationSection("goodies");
    	
    	shop.clear();
    	
    	int i = 0;
    	
    	// Every key advances i, even when its material name is unknown and no item is added.
    	for(String key : sec.getKeys(false)){
    		
    		if(i > slots)
    			 break;
    		
    		ConfigurationSection item = sec.getConfigurationSection(key);
    		
    		int amo = item.getInt("amount");
    		int pri = item.getInt("price");
    		int dis = item.getInt("discount");
    		
    		// Keys of the form MATERIAL-DURABILITY
    		if(key.contains("-")){
    			// "WOOL-14" splits into WOOL and 14. A part after the dash that is not a number
    			// makes parseInt throw.
    			String[] parts = key.split("-");
    			
    			int dur = Integer.parseInt(parts[1]);
    			
    			Material mat = Material.getMaterial(parts[0]);
    			if(mat != null)
    				addItem(mat, amo, pri, dur, dis);
    			
    			i++;
    			
    			continue;
    		}
    		
			Material mat = Material.getMaterial(key);
			
			if(mat != null)
				addItem(mat, amo, pri, 0, dis);
    		
    		i++;
    	}
		
	}
	
	public void addItem(Material mat, int amo, int pri, int dur, int dis) {
		ItemStack stack;
		
		// The display stack holds a single item. The amount sold is shown only in the lore.
		if(dur == 0) stack = new ItemStack(mat); else stack = new ItemStack(mat, 1, (short)dur);
		ItemMeta meta = stack.getItemMeta();
		// Lore reads, for example, "Amount: 16" and "Price: 100" followed by the economy's plural
		// currency name.
		des.add(ChatColor.DARK_AQUA + "Amount: " + amo);
		des.add(ChatColor.GOLD + "Price: " + pri + " " + econ.currencyNamePlural());
		
		// These branches match the listener's rules: a positive discount applies to VIPs only, and
		// -1 means only VIPs may buy.
		if(dis > 0)
			des.add(ChatColor.YELLOW + "-" + dis + "% VIP");
		else
			if(dis == -1)
				des.add(ChatColor.YELLOW + "Only VIP");
		
		meta.setLore(des);
		stack.setItemMeta(meta);
		shop.addItem(stack);
		
		// Emptied so the next item's lore starts blank.
		des.clear();
	}
	
	private boolean setupEconomy() {
		
        // Economy access requires the Vault plugin plus a registered Economy provider. Without
        // either, econ stays null and onEnable disables the plugin.
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        
        if (economyProvider != null) {
            econ = economyProvider.getProvider();
        }
        
        return (econ != null);
    }
	
}
