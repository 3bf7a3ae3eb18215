// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class Level implements LevelReader {
	private static final BlockState AIR = new Block("block.minecraft.air").defaultBlockState();
	private final RegistryAccess registryAccess;
	private Map<BlockPos, BlockState> blocks = new HashMap<>();
	private Map<BlockPos, Object> blockEntities = new HashMap<>();
	private boolean clientSide;

	public Level(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

	/** The client's view of a server's level. */
	protected Level(Level server) {
		this(server.registryAccess);
		// The client view shares the server's block and block-entity maps, so every change shows
		// at once, unlike the game, where each side keeps its own copy.
		blocks = server.blocks;
		blockEntities = server.blockEntities;
		clientSide = true;
	}

	public boolean isClientSide() { return clientSide; }
	public RegistryAccess registryAccess() { return registryAccess; }
	public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
	public void setBlockEntity(BlockPos pos, Object blockEntity) { blockEntities.put(pos, blockEntity); }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
	public Object getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
}
