// Stand-in for Apothic Enchanting's shelves: the stats a shelf gives its table.
package dev.shadowsoffire.apothic_enchanting.table;

import net.minecraft.world.level.block.*;

public class ShelfBlock extends Block {
	final EnchantmentTableStats stats;

	public ShelfBlock(String descriptionId, EnchantmentTableStats stats) {
		super(descriptionId);
		this.stats = stats;
	}
}
