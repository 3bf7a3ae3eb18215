// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

public class Minecraft {
	/**
	 * Made at class load in this stub; the game sets its instance only when the client is built.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	public Player player;
	public ClientLevel level;
	public HitResult hitResult;

	public static Minecraft getInstance() { return INSTANCE; }
}
