// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class Player {
	public int experienceLevel;
	public float experienceProgress;
	public AbstractContainerMenu containerMenu;
	public Component menuTitle;
	private final Level level;
	private final UUID uuid;
	private final Abilities abilities = new Abilities();

	public Player(Level level, UUID uuid) {
		this.level = level;
		this.uuid = uuid;
	}

	public Level level() { return level; }
	public UUID getUUID() { return uuid; }
	public Abilities getAbilities() { return abilities; }
	public RegistryAccess registryAccess() { return level.registryAccess(); }

	public static class Abilities {
		public boolean instabuild;
	}

	public void openMenu(MenuProvider provider) {
		// The container id is always 1, where the game's ServerPlayer counts ids up; a null
		// provider throws here, where the game opens nothing.
		containerMenu = provider.createMenu(1, new Inventory(this), this);
		menuTitle = provider.getDisplayName();
	}
}
