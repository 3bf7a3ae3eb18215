// Stand-in for Immersive Enchanting's BookshelfChecker: the books' enchantments around a table, by player.
package me.alfie.immersiveenchanting.util;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public final class BookshelfChecker {
	private static final Map<UUID, Set<Holder<Enchantment>>> FOUND = new HashMap<>();

	public static void checkBookshelves(BlockPos pos, Level level, ServerPlayer player) {
		Set<Holder<Enchantment>> found = new HashSet<>();
		for (BlockPos offset : EnchantingTableBlock.BOOKSHELF_OFFSETS)
			if (level.getBlockEntity(pos.offset(offset)) instanceof ChiseledBookShelfBlockEntity shelf)
				for (ItemStack book : shelf.books) found.addAll(EnchantmentHelper.getEnchantmentsForCrafting(book).keySet());
		FOUND.put(player.getUUID(), found);
	}

	public static Set<Holder<Enchantment>> found(Player player) {
		return FOUND.getOrDefault(player.getUUID(), Set.of());
	}
}
