// Stand-in for Apothic Enchanting's EnchantmentInfo: a level needs its minimum cost as power.
package dev.shadowsoffire.apothic_enchanting;

import net.minecraft.core.*;
import net.minecraft.world.item.enchantment.*;

public record EnchantmentInfo(Holder<Enchantment> enchantment) {
	public int getMinPower(int level) { return enchantment.value().getMinCost(level); }
}
