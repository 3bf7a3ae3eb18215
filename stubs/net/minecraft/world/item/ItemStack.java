// Stand-in for Minecraft's ItemStack: its enchantments and their levels.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.enchantment.*;

public class ItemStack {
	private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

	public Map<Holder<Enchantment>, Integer> getEnchantments() { return enchantments; }
}
