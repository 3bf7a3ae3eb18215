/*
 * Decides whether a candidate enchantment clashes with any enchantment already on a stack. An
 * enchantment is never counted as conflicting with itself, so a stack that already carries the
 * candidate is not reported for that reason alone.
 */
package supplychain.apothicimmersive;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class EnchantmentRules {
    private EnchantmentRules() {}

    public static boolean conflicts(ItemStack stack, Holder<Enchantment> candidate) {
        for (Holder<Enchantment> existing : EnchantmentHelper.getEnchantmentsForCrafting(stack).keySet())
            if (!same(existing, candidate) && !Enchantment.areCompatible(existing, candidate)) return true;
        return false;
    }

    private static boolean same(Holder<Enchantment> left, Holder<Enchantment> right) {
        // Compares registry keys when both holders have one; if either lacks a key, it falls back
        // to plain holder equality.
        return left.unwrapKey().flatMap(key -> right.unwrapKey().map(key::equals)).orElse(left.equals(right));
    }
}
