// Stand-in for Minecraft's EnchantingTableBlock, without the game's own menu.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class EnchantingTableBlock extends Block {
	/** The shelf positions: two blocks out, on the table's level and the one above. */
	public static final List<BlockPos> BOOKSHELF_OFFSETS = new ArrayList<>();

	static {
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				for (int y = 0; y <= 1; y++)
					if (Math.abs(x) == 2 || Math.abs(z) == 2) BOOKSHELF_OFFSETS.add(new BlockPos(x, y, z));
	}

	public EnchantingTableBlock(String descriptionId) { super(descriptionId); }
	public MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) { return null; }

	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (level.isClientSide()) return InteractionResult.SUCCESS;
		player.openMenu(getMenuProvider(state, level, pos));
		return InteractionResult.CONSUME;
	}
}
