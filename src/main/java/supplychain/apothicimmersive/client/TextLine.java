/*
 * Wraps one fixed text component as a tooltip description line and draws it at the coordinates the
 * layout passes in.
 */
package supplychain.apothicimmersive.client;

import me.alfie.alfinolib.gui.GuiGraphicsX;
import me.alfie.alfinolib.gui.util.MousePos;
import me.alfie.immersiveenchanting.api.description.DescriptionHelper;
import me.alfie.immersiveenchanting.api.description.DescriptionLine;

import net.minecraft.network.chat.Component;

public final class TextLine implements DescriptionLine {
    private final Component text;

    public TextLine(Component text) {
        this.text = text;
    }

    @Override
    public void render(GuiGraphicsX graphics, int x, int y, MousePos mouse) {
        DescriptionHelper.text(graphics, text, x, y);
    }

    /**
     * Returns the component given at construction, which is never replaced afterwards.
     */
    public Component getText() {
        return this.text;
    }

}
