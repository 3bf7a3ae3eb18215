// Stand-in for Minecraft's Component: its style is one colour.
package net.minecraft.network.chat;

import net.minecraft.*;

public interface Component {
	String getString();

	ChatFormatting getStyle();

	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
	static MutableComponent literal(String text) { return new MutableComponent(text, null); }
}
