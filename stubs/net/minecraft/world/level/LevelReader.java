// Stand-in for Minecraft's LevelReader: block entities are plain objects.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public interface LevelReader {
	BlockState getBlockState(BlockPos pos);

	Object getBlockEntity(BlockPos pos);
}
