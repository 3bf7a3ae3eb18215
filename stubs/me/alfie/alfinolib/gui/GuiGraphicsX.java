// Stand-in for AlfinoLib's GuiGraphicsX, a renderer: keeps the text drawn at each position.
package me.alfie.alfinolib.gui;

import java.util.*;
import net.minecraft.network.chat.*;

public class GuiGraphicsX {
	public final List<String> drawn = new ArrayList<>();

	public void drawString(Component text, int x, int y) {
		drawn.add("(" + x + ", " + y + ") " + text.getString() + (text.getStyle() == null ? "" : " [" + text.getStyle() + "]"));
	}
}
