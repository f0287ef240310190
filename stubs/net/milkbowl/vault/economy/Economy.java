// Stand-in.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public class Economy {
	public EconomyResponse withdrawPlayer(Player player, double amount) {
		boolean success = player.balance >= amount;
		if (success)
			player.balance -= amount;
		return new EconomyResponse(success);
	}

	/**
	 * Fixed here; in Vault the economy plugin names it.
	 */
	public String currencyNamePlural() { return "coins"; }
}
