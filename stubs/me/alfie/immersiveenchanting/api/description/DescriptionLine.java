// Stand-in for Immersive Enchanting's DescriptionLine.
package me.alfie.immersiveenchanting.api.description;

import me.alfie.alfinolib.gui.*;
import me.alfie.alfinolib.gui.util.*;

public interface DescriptionLine {
	void render(GuiGraphicsX graphics, int x, int y, MousePos mouse);
}
