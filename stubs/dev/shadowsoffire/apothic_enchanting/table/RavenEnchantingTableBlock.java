// Stand-in for Apothic Enchanting's RavenEnchantingTableBlock.
package dev.shadowsoffire.apothic_enchanting.table;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class RavenEnchantingTableBlock extends EnchantingTableBlock {
	public RavenEnchantingTableBlock(String descriptionId) { super(descriptionId); }

	public MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
		return super.getMenuProvider(state, level, pos);
	}

	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return super.useWithoutItem(state, level, pos, player, hit);
	}
}
