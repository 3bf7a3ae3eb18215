// Stand-in for Immersive Enchanting's CostHelper: one fuel a level.
package me.alfie.immersiveenchanting.util;

import me.alfie.alfinolib.util.*;
import me.alfie.immersiveenchanting.gui.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.enchantment.*;

public final class CostHelper {
	public static boolean canEnchant(ResourceId enchantmentReferenceId, int level, EnchantingTableMenu menu, Player player) {
		return tryConsumeValidCostAndFuel(enchantmentReferenceId, level, menu, player);
	}

	private static boolean tryConsumeValidCostAndFuel(ResourceId enchantmentReferenceId, int level, EnchantingTableMenu menu, Player player) {
		if (menu.fuel < level) return false;
		menu.fuel -= level;
		return true;
	}

	public static boolean isEnchantmentAvailableInBookshelves(Holder<Enchantment> holder, EnchantingTableMenu menu, Player player) {
		return BookshelfChecker.found(player).contains(holder);
	}
}
