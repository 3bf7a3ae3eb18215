// Stand-in for Immersive Enchanting's EnchantingTableMenu.
package me.alfie.immersiveenchanting.gui;

import me.alfie.immersiveenchanting.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public class EnchantingTableMenu extends AbstractContainerMenu {
	public int fuel;
	private final Slot toolSlot = new Slot(new ItemStack());
	private final Player player;
	private final BlockPos pos;

	public EnchantingTableMenu(int containerId, Inventory inventory, Level level, BlockPos pos) {
		this.player = inventory.player;
		this.pos = pos;
	}

	public BlockPos getBlockPos() { return pos; }
	public Slot getToolSlot() { return toolSlot; }

	public boolean isEnchantmentAvailable(Holder<Enchantment> enchantment) {
		return BookshelfChecker.found(player).contains(enchantment);
	}
}
