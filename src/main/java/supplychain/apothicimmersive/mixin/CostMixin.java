/*
 * Adds table-stat rules to the enchanting cost check and widens the bookshelf availability check.
 * applyTableStats runs in place of tryConsumeValidCostAndFuel and returns false before the wrapped
 * call whenever a rule fails. XP is charged only after the wrapped call has returned true.
 * offerTableEnchantments runs after isEnchantmentAvailableInBookshelves and can only turn a false
 * result into true.
 */
package supplychain.apothicimmersive.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.shadowsoffire.apothic_enchanting.table.EnchantmentTableStats;
import dev.shadowsoffire.placebo.util.EnchantmentUtils;

import me.alfie.alfinolib.util.ResourceId;
import me.alfie.immersiveenchanting.gui.EnchantingTableMenu;
import me.alfie.immersiveenchanting.util.CostHelper;
import me.alfie.immersiveenchanting.util.EnchantmentUtil;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import supplychain.apothicimmersive.EnchantmentRules;
import supplychain.apothicimmersive.TableOffer;
import supplychain.apothicimmersive.TablePower;

/**
 * Wraps the {@code CostHelper.tryConsumeValidCostAndFuel} call in {@link CostHelper#canEnchant}: rejects
 * conflicting enchantments and levels the table's stats do not allow, checks the player's XP level, then
 * delegates and on success charges {@code TablePower.pointCost}.
 */
@Mixin(CostHelper.class)
public class CostMixin {

    @WrapOperation(method = "canEnchant",
            at = @At(value = "INVOKE",
                    target = "Lme/alfie/immersiveenchanting/util/CostHelper;tryConsumeValidCostAndFuel(Lme/alfie/alfinolib/util/ResourceId;ILme/alfie/immersiveenchanting/gui/EnchantingTableMenu;Lnet/minecraft/world/entity/player/Player;)Z"))
    private static boolean applyTableStats(ResourceId enchantmentReferenceId,
                                           int level,
                                           EnchantingTableMenu menu,
                                           Player player,
                                           Operation<Boolean> original) {
        // An id that yields no holder skips the conflict test and the stats branch and falls
        // through to the plain wrapped call at the end.
        var holder = EnchantmentUtil.toHolder(enchantmentReferenceId, player.registryAccess());
        if (holder != null && EnchantmentRules.conflicts(menu.getToolSlot().getItem(), holder)) return false;

        // Without a table position no stats can be gathered, so the stock behaviour runs
        // unchanged.
        if (holder != null && menu.getBlockPos() != null) {
            var table = EnchantmentTableStats.gatherStats(player.level(), menu.getBlockPos());

            if (!TablePower.allows(table, holder, level)) return false;

            var cost = TablePower.xpLevels(holder, level);
            var creative = player.getAbilities().instabuild;

            // Creative players skip both the level check and the charge; otherwise, for example, a
            // cost of 3 against experienceLevel 2 rejects before the wrapped call runs.
            if (!creative && player.experienceLevel < cost) return false;

            // The wrapped call goes before charging, so when it fails no experience is taken.
            if (!original.call(enchantmentReferenceId, level, menu, player)) return false;

            // The level cost is turned into the amount passed to chargeExperience by
            // TablePower.pointCost for this player.
            if (!creative) EnchantmentUtils.chargeExperience(player, TablePower.pointCost(player, cost));

            return true;
        }

        return original.call(enchantmentReferenceId, level, menu, player);
    }

    /**
     * Also treats enchantments offered by the table itself as available.
     */
    @Inject(method = "isEnchantmentAvailableInBookshelves", at = @At("RETURN"), cancellable = true)
    private static void offerTableEnchantments(Holder<Enchantment> holder,
                                               EnchantingTableMenu menu,
                                               Player player,
                                               CallbackInfoReturnable<Boolean> cir) {
        // A true stock result is kept as is, and without a table position no offer lookup is made.
        if (cir.getReturnValueZ() || menu.getBlockPos() == null) return;
        if (TableOffer.offered(player.level(), menu.getBlockPos(), holder)) cir.setReturnValue(true);
    }
}
