// Stand-in for Minecraft's RegistryAccess: enchantments by id.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.enchantment.*;

public final class RegistryAccess {
	private final Map<String, Holder<Enchantment>> enchantments = new HashMap<>();

	public Holder<Enchantment> register(String id, Enchantment enchantment, TagKey<?>... tags) {
		Holder<Enchantment> holder = new Holder<>(new ResourceKey<>(id), enchantment, tags);
		enchantments.put(id, holder);
		return holder;
	}

	public Holder<Enchantment> enchantment(String id) { return enchantments.get(id); }
}
