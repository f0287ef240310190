// Stand-in.
package net.milkbowl.vault.economy;

/**
 * Carries only the success flag, while Vault's response also holds amount, balance and error
 * message.
 */
public record EconomyResponse(boolean transactionSuccess) {}
