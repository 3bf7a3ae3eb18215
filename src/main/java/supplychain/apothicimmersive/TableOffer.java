/*
 * Decides, from the stats gathered around a table position, whether that table can offer an
 * enchantment, and whether a missing treasure source alone keeps it out. Blacklisted enchantments
 * are never offered. Otherwise, enchantments tagged for the table always are, and treasure ones
 * are offered only when the stats enable treasure.
 */
package supplychain.apothicimmersive;

import dev.shadowsoffire.apothic_enchanting.table.EnchantmentTableStats;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelReader;

public final class TableOffer {
    private TableOffer() {}

    public static boolean offered(LevelReader level, BlockPos pos, Holder<Enchantment> enchantment) {
        EnchantmentTableStats stats = EnchantmentTableStats.gatherStats(level, pos);
        if (blacklisted(stats, enchantment)) return false;
        if (enchantment.is(EnchantmentTags.IN_ENCHANTING_TABLE)) return true;
        return stats.treasure() && enchantment.is(EnchantmentTags.TREASURE);
    }

    /**
     * True only for treasure-tagged enchantments outside the table tag when the stats lack
     * treasure; the blacklist is not consulted here.
     */
    public static boolean needsTreasureShelf(LevelReader level, BlockPos pos, Holder<Enchantment> enchantment) {
        return enchantment.is(EnchantmentTags.TREASURE)
                && !enchantment.is(EnchantmentTags.IN_ENCHANTING_TABLE)
                && !EnchantmentTableStats.gatherStats(level, pos).treasure();
    }

    private static boolean blacklisted(EnchantmentTableStats stats, Holder<Enchantment> enchantment) {
        return enchantment.unwrapKey().map(key -> stats.blacklist().stream().anyMatch(blocked -> blocked.is(key))).orElse(false);
    }
}
