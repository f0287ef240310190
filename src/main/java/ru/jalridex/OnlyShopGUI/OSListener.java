/*
 * Sells items from the shop inventory titled "OnlyShop" when a player clicks one. Every click in
 * that inventory is denied so nothing can be dragged out. A left click on a filled shop slot is
 * looked up in the plugin's "goodies" config, priced with any VIP discount, charged through the
 * plugin, and answered with a new stack of the configured amount.
 */
package ru.jalridex.OnlyShopGUI;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class OSListener implements Listener{

	public static OnlyShopGUI plugin;
	
	public OSListener(OnlyShopGUI instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onShopInteract(InventoryClickEvent e){
		
		Player p = (Player) e.getWhoClicked();
		
		// The shop is recognised only by the title that setupShop gives it.
		if (!e.getInventory().getTitle().equals("OnlyShop")) return;
		
		if(e.isShiftClick()){
			e.setResult(Event.Result.DENY);
			return;
		}
		
		if(e.isRightClick()){
			e.setResult(Event.Result.DENY);
			return;
		}
		
		// Denying the click before the purchase logic runs keeps the shop's display items in
		// place. The buyer gets a freshly built stack instead.
		e.setResult(Event.Result.DENY);
		
		ItemStack clicked = e.getCurrentItem();
		
		// Raw slots at or above the shop's size belong to the player's own inventory, so clicks
		// there buy nothing.
		if (clicked == null || !clicked.hasItemMeta() || e.getRawSlot() >= e.getInventory().getSize()) return;
		
		p.playSound(p.getLocation(), Sound.CLICK, 1.0f, 1.0f);
		
        if (!plugin.hasEmptySlot(p)) return;
		
        short dur = clicked.getDurability();
		
        // Matches setupShop's key naming: WOOL with durability 14 gives "WOOL-14", while STONE
        // with durability 0 gives "STONE-0", which is trimmed to "STONE".
        String key = clicked.getType().toString() + "-" + dur;
        
        if(key.endsWith("-0"))
        	key = key.replace("-0", "");
        
		if(plugin.getConfig().contains("goodies." + key)) {
			
			int pri = plugin.getConfig().getInt("goodies." + key + ".price");
			int amo = plugin.getConfig().getInt("goodies." + key + ".amount");
			int dis = plugin.getConfig().getInt("goodies." + key + ".discount");	
			
			// Integer math: a price of 150 with a discount of 10 becomes 150 - 1500/100 = 135. A
			// discount of -1 marks an item as VIP-only.
			if(dis > 0 && p.hasPermission("onlyshop.vip"))
				pri -= (pri*dis)/100;
			else
				if(dis == -1 && !p.hasPermission("onlyshop.vip")) {
					p.closeInventory();
					p.sendMessage("\u00a74[OnlyShopGUI] \u00a7cYou don't have permission to buy this item");
					return;
				}
			
			if(plugin.takeMoney(p, pri)) {
				
				ItemStack item = new ItemStack(clicked.getType(), amo, dur);
				
				if(plugin.fillempty) {
					// hasEmptySlot already passed, so firstEmpty returns a real slot here.
					int slotid = p.getInventory().firstEmpty();
	
					p.getInventory().setItem(slotid, item);
			
				} else
					p.getInventory().addItem(item);
					
			}
				
		}
			
		
	}
	
}
