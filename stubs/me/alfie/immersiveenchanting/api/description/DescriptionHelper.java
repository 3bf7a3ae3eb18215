// Stand-in for Immersive Enchanting's DescriptionHelper.
package me.alfie.immersiveenchanting.api.description;

import me.alfie.alfinolib.gui.*;
import net.minecraft.network.chat.*;

public final class DescriptionHelper {
	public static void text(GuiGraphicsX graphics, Component text, int x, int y) { graphics.drawString(text, x, y); }
}
