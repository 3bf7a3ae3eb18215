// Stand-in for Immersive Enchanting's RegisterDescriptionLayoutEvent: also builds a node's description.
package me.alfie.immersiveenchanting.api.description;

import java.util.*;
import me.alfie.alfinolib.gui.*;
import me.alfie.alfinolib.gui.util.*;
import me.alfie.immersiveenchanting.api.node.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.neoforged.bus.api.*;

public class RegisterDescriptionLayoutEvent extends Event {
	public static final List<Modifier> MODIFIERS = new ArrayList<>();

	public void register(Modifier modifier) { MODIFIERS.add(modifier); }

	public static Layout describe(NodeTemplate node, AbstractContainerScreen<?> screen) {
		Layout layout = new Layout();
		layout.insertLine(0, (graphics, x, y, mouse) -> DescriptionHelper.text(graphics, node.title(), x, y));
		for (Modifier modifier : MODIFIERS) modifier.modify(layout, new Tooltip(node, screen));
		return layout;
	}

	public interface Modifier {
		void modify(Layout layout, Tooltip tooltip);
	}

	public record Tooltip(NodeTemplate node, AbstractContainerScreen<?> screen) {}

	public static final class Layout {
		public final List<DescriptionLine> lines = new ArrayList<>();

		public void insertLine(int index, DescriptionLine line) { lines.add(index, line); }

		public void render(GuiGraphicsX graphics, int x, int y, MousePos mouse) {
			for (int i = 0; i < lines.size(); i++) lines.get(i).render(graphics, x, y + 10 * i, mouse);
		}
	}
}
