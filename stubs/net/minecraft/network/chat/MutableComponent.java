// Stand-in for Minecraft's MutableComponent: translates through assets/<namespace>/lang/en_us.json.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.*;

public final class MutableComponent implements Component {
	private static final Map<String, String> LANG = new HashMap<>();
	private static final Set<String> LOADED = new HashSet<>();
	private final String text;
	private final Object[] args;
	private ChatFormatting style;

	MutableComponent(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	public MutableComponent withStyle(ChatFormatting style) {
		this.style = style;
		return this;
	}

	public ChatFormatting getStyle() { return style; }

	public String getString() {
		if (args == null) return text;
		Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
		// Uses String.format, which throws on a bad pattern, unlike Minecraft, which accepts only
		// %s forms and shows the raw text instead.
		return String.format(translate(text), shown);
	}

	private static String translate(String key) {
		for (String namespace : key.split("\\."))
			if (LOADED.add(namespace)) {
				InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
				if (in != null) LANG.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
			}
		return LANG.getOrDefault(key, key);
	}
}
