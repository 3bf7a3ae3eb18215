// Stand-in for Immersive Enchanting's BuildBranchesEvent.
package me.alfie.immersiveenchanting.api.node;

import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.world.item.*;

public record BuildBranchesEvent(Canvas getCanvas, ItemStack getStack) {
	public record Canvas(AbstractContainerScreen<?> screen) {}
}
