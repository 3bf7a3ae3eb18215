// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public record Holder<T>(ResourceKey<T> key, T value, TagKey<?>... tags) {
	public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
	public boolean is(TagKey<T> tag) { return Arrays.asList(tags).contains(tag); }
	public boolean is(ResourceKey<T> other) { return other.equals(key); }
}
