// Stand-in for Immersive Enchanting's EnchantmentUtil.
package me.alfie.immersiveenchanting.util;

import me.alfie.alfinolib.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.enchantment.*;

public final class EnchantmentUtil {
	public static Holder<Enchantment> toHolder(ResourceId id, RegistryAccess access) {
		return access.enchantment(id.id());
	}
}
