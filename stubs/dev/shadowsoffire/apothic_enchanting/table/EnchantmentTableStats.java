// Stand-in for Apothic Enchanting's EnchantmentTableStats: sums the shelves around a table.
package dev.shadowsoffire.apothic_enchanting.table;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public record EnchantmentTableStats(float eterna, float quanta, float arcana, Set<Holder<Enchantment>> blacklist, boolean treasure) {
	public static EnchantmentTableStats gatherStats(LevelReader level, BlockPos pos) {
		EnchantmentTableStats sum = new EnchantmentTableStats(0, 0, 0, new HashSet<>(), false);
		// Skips Apothic's check that the block between shelf and table lets power through.
		for (BlockPos offset : EnchantingTableBlock.BOOKSHELF_OFFSETS)
			if (level.getBlockState(pos.offset(offset)).getBlock() instanceof ShelfBlock shelf) {
				sum.blacklist.addAll(shelf.stats.blacklist);
				sum = new EnchantmentTableStats(sum.eterna + shelf.stats.eterna, sum.quanta + shelf.stats.quanta,
						sum.arcana + shelf.stats.arcana, sum.blacklist, sum.treasure || shelf.stats.treasure);
			}
		return sum;
	}
}
