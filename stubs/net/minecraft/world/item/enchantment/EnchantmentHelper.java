// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

public final class EnchantmentHelper {
	/**
	 * Hands back the stack's own mutable map, where the game returns an immutable enchantment
	 * component.
	 */
	public static Map<Holder<Enchantment>, Integer> getEnchantmentsForCrafting(ItemStack stack) { return stack.getEnchantments(); }
}
