/*
 * Replaces the menu provider returned by both table blocks and hooks their use handler. The new
 * provider's factory builds an EnchantingTableMenu bound to the level and position of the call.
 * After useWithoutItem returns, the work splits by side: the client records the position in
 * OpenedTable, and the server runs the bookshelf check for a ServerPlayer.
 */
package supplychain.apothicimmersive.mixin;

import dev.shadowsoffire.apothic_enchanting.table.ApothEnchantingTableBlock;
import dev.shadowsoffire.apothic_enchanting.table.RavenEnchantingTableBlock;

import me.alfie.immersiveenchanting.gui.EnchantingTableMenu;
import me.alfie.immersiveenchanting.util.BookshelfChecker;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import supplychain.apothicimmersive.OpenedTable;

/**
 * Makes Apothic and Raven tables open Immersive Enchanting's menu, titled with the block entity's custom name
 * or the block's name. After use, the client remembers the table position and the server runs the bookshelf check.
 */
@Mixin({ApothEnchantingTableBlock.class, RavenEnchantingTableBlock.class})
public class TableMixin {

    // Whatever provider the original returned is discarded and always replaced.
    @Inject(method = "getMenuProvider", at = @At("RETURN"), cancellable = true)
    private void openImmersiveMenu(BlockState state, Level level, BlockPos pos, CallbackInfoReturnable<MenuProvider> cir) {
        var be = level.getBlockEntity(pos);
        // The custom name is used only when the block entity is Nameable and has one set;
        // otherwise the title is translated from the block's description id.
        var title = be instanceof Nameable named && named.getCustomName() != null
                ? named.getCustomName()
                : Component.translatable(state.getBlock().getDescriptionId());

        // The factory ignores its player argument and captures the level and position from this
        // call.
        cir.setReturnValue(new SimpleMenuProvider((id, inv, p) -> new EnchantingTableMenu(id, inv, level, pos), title));
    }

    // Runs on return whatever interaction result the original produced.
    @Inject(method = "useWithoutItem", at = @At("RETURN"))
    private void scanAncientBooks(BlockState state, Level level, BlockPos pos, Player player,
                                  BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
        if (level.isClientSide()) {
            // Returning here keeps the bookshelf check to the server side.
            OpenedTable.remember(pos);
            return;
        }

        // Players on the server that are not ServerPlayer instances get no bookshelf check.
        if (player instanceof ServerPlayer sp) BookshelfChecker.checkBookshelves(pos, level, sp);
    }
}
