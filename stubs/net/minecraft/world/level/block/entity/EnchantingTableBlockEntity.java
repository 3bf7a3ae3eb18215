// Stand-in for Minecraft's EnchantingTableBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;

public class EnchantingTableBlockEntity implements Nameable {
	private Component name;

	public void setCustomName(Component name) { this.name = name; }
	public Component getCustomName() { return name; }
}
