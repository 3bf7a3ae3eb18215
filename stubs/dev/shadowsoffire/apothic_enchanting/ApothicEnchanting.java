// Stand-in for Apothic Enchanting's main class.
package dev.shadowsoffire.apothic_enchanting;

import net.minecraft.core.*;
import net.minecraft.world.item.enchantment.*;

public final class ApothicEnchanting {
	public static EnchantmentInfo getEnchInfo(Holder<Enchantment> enchantment) {
		return new EnchantmentInfo(enchantment);
	}
}
