// Stand-in for Immersive Enchanting's NodeTemplate.
package me.alfie.immersiveenchanting.api.node;

import me.alfie.immersiveenchanting.gui.tab.enchanting.node.*;
import net.minecraft.network.chat.*;

public record NodeTemplate(Component title, int position, NodeState state, NodeTier tier, NodeIcon icon, NodeData<?> data) {
	public boolean isState(NodeState other) { return state == other; }
}
