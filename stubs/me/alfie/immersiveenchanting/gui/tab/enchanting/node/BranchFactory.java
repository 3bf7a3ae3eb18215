// Stand-in for Immersive Enchanting's BranchFactory.
package me.alfie.immersiveenchanting.gui.tab.enchanting.node;

import java.util.*;
import me.alfie.alfinolib.util.*;
import me.alfie.immersiveenchanting.api.node.*;
import me.alfie.immersiveenchanting.api.node.internal.*;
import me.alfie.immersiveenchanting.gui.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.enchantment.*;

public final class BranchFactory {
	/** Levels on the stack are obtained; the others are available where the menu says so, else locked. */
	public static List<NodeTemplate> buildEnchantingBranch(BuildBranchesEvent event, Holder<Enchantment> enchantment) {
		EnchantingTableMenu menu = (EnchantingTableMenu) event.getCanvas().screen().getMenu();
		int obtained = EnchantmentHelper.getEnchantmentsForCrafting(event.getStack()).getOrDefault(enchantment, 0);
		String id = enchantment.unwrapKey().orElseThrow().location();
		List<NodeTemplate> branch = new ArrayList<>();
		for (int level = 1; level <= enchantment.value().maxLevel(); level++) {
			NodeState state = level <= obtained ? NodeState.OBTAINED
					: menu.isEnchantmentAvailable(enchantment) ? NodeState.AVAILABLE : NodeState.LOCKED;
			branch.add(new NodeTemplate(Component.literal(id + " " + level), level, state, NodeTier.NORMAL,
					new NodeIcon(), new NodeData<>(new EnchantmentNodeData(new ResourceId(id), level))));
		}
		return branch;
	}
}
