// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.item.*;

public record Slot(ItemStack getItem) {}
