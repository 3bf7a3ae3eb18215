package supplychain.apothicimmersive.mixin;

import me.alfie.immersiveenchanting.gui.EnchantingTableMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import supplychain.apothicimmersive.TableOffer;
import supplychain.apothicimmersive.client.ClientTable;

/**
 * On the client, also treats enchantments offered by the opened table as available; leaves the stock
 * result alone when there is no client level or no known table position.
 */
@Mixin(EnchantingTableMenu.class)
public class MenuMixin {

    @Inject(method = "isEnchantmentAvailable", at = @At("RETURN"), cancellable = true)
    private void offerTableEnchantments(Holder<Enchantment> holder, CallbackInfoReturnable<Boolean> cir) {
        // This only turns false into true and never removes availability.
        if (cir.getReturnValueZ()) return;

        var world = Minecraft.getInstance().level;
        if (world == null) return;

        // The double cast is needed because at runtime this mixin instance is the
        // EnchantingTableMenu.
        var pos = ClientTable.pos(world, (EnchantingTableMenu) (Object) this);
        // With no known table position the stock result stands.
        if (pos == null) return;

        if (TableOffer.offered(world, pos, holder)) cir.setReturnValue(true);
    }
}
