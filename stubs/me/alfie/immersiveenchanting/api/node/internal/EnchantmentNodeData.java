// Stand-in for Immersive Enchanting's EnchantmentNodeData.
package me.alfie.immersiveenchanting.api.node.internal;

import me.alfie.alfinolib.util.*;

public record EnchantmentNodeData(ResourceId enchantmentId, int level) {}
