// Stand-in for Minecraft's ChiseledBookShelfBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.world.item.*;

public class ChiseledBookShelfBlockEntity {
	/**
	 * Holds any number of books, unlike the game's six slots.
	 */
	public final List<ItemStack> books = new ArrayList<>();
}
