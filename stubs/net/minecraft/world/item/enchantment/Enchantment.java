// Stand-in for Minecraft's Enchantment: its exclusive set is a tag.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.*;
import net.minecraft.tags.*;

public record Enchantment(int maxLevel, int minCost, int minCostPerLevel, TagKey<Enchantment> exclusiveSet) {
	public int getMinCost(int level) { return minCost + minCostPerLevel * (level - 1); }

	public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
		return !first.equals(second) && !second.is(first.value().exclusiveSet) && !first.is(second.value().exclusiveSet);
	}
}
