/*
 * Turns table stats into a power reach and compares it with an enchantment's minimum power at a
 * level to decide whether the table can grant it. It also converts power into XP levels and levels
 * into XP points. denial, allows and xpLevels all build on minPower.
 */
package supplychain.apothicimmersive;

import dev.shadowsoffire.apothic_enchanting.ApothicEnchanting;
import dev.shadowsoffire.apothic_enchanting.EnchantmentInfo;
import dev.shadowsoffire.apothic_enchanting.table.EnchantmentTableStats;
import dev.shadowsoffire.placebo.util.EnchantmentUtils;

import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;

public final class TablePower {
    public enum Denial {
        NONE,
        POWER
    }

    private TablePower() {}

    public static int reach(EnchantmentTableStats stats) {
        // Reach is eterna scaled by the quanta factor plus 15% of arcana, clamped to 1..200; for
        // example, eterna 40, quanta 0 and arcana 20 give 40 + 3 = 43.
        float quantaFactor = 1 + stats.quanta() / 100;
        int fromEterna = Math.round(stats.eterna() * quantaFactor);
        int fromArcana = Math.round(stats.arcana() * 0.15F);
        return Mth.clamp(fromEterna + fromArcana, 1, 200);
    }

    public static int minPower(Holder<Enchantment> enchantment, int level) {
        EnchantmentInfo info = ApothicEnchanting.getEnchInfo(enchantment);
        return Math.max(1, info.getMinPower(level));
    }

    public static int xpLevels(Holder<Enchantment> enchantment, int level) {
        // Rounds minPower / 5 up, with a floor of 1: power 23 gives (23 + 4) / 5 = 5 levels.
        return Math.max(1, (minPower(enchantment, level) + 4) / 5);
    }

    public static Denial denial(EnchantmentTableStats stats, Holder<Enchantment> enchantment, int level) {
        if (minPower(enchantment, level) > reach(stats)) return Denial.POWER;
        return Denial.NONE;
    }

    public static boolean allows(EnchantmentTableStats stats, Holder<Enchantment> enchantment, int level) {
        return denial(stats, enchantment, level) == Denial.NONE;
    }

    public static int pointCost(Player player, int levels) {
        int points = 0;
        int current = player.experienceLevel;
        // Sums getExperienceForLevel for the current level and the levels - 1 levels below it;
        // zero or negative levels give 0 points, and a negative sum is floored at 0.
        for (int i = 0; i < levels; i++)
            points += EnchantmentUtils.getExperienceForLevel(current - i);
        return Math.max(points, 0);
    }
}
