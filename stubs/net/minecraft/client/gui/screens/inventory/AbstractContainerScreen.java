// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.*;

public record AbstractContainerScreen<T extends AbstractContainerMenu>(T getMenu) {}
