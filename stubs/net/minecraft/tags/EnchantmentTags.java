// Stand-in for Minecraft's EnchantmentTags.
package net.minecraft.tags;

import net.minecraft.world.item.enchantment.*;

public final class EnchantmentTags {
	public static final TagKey<Enchantment> IN_ENCHANTING_TABLE = new TagKey<>("minecraft:in_enchanting_table");
	public static final TagKey<Enchantment> TREASURE = new TagKey<>("minecraft:treasure");

}
