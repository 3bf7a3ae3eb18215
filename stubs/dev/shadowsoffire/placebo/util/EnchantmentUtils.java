// Stand-in for Placebo's EnchantmentUtils: the game's XP curve.
package dev.shadowsoffire.placebo.util;

import net.minecraft.world.entity.player.*;

public final class EnchantmentUtils {
	/** The points from level - 1 to level. */
	public static int getExperienceForLevel(int level) {
		int from = level - 1;
		if (from < 0) return 0;
		return from >= 30 ? 112 + (from - 30) * 9 : from >= 15 ? 37 + (from - 15) * 5 : 7 + from * 2;
	}

	public static void chargeExperience(Player player, int points) {
		float have = player.experienceProgress * getExperienceForLevel(player.experienceLevel + 1);
		while (have < points && player.experienceLevel > 0) have += getExperienceForLevel(player.experienceLevel--);
		player.experienceProgress = Math.max(0, have - points) / getExperienceForLevel(player.experienceLevel + 1);
	}
}
