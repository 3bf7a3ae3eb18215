/*
 * Resolves which enchanting table a client menu belongs to. It tries the menu's own position
 * first, then the remembered OpenedTable position, then the block under the crosshair if that
 * block is an enchanting table. It returns null when none of these applies.
 */
package supplychain.apothicimmersive.client;

import me.alfie.immersiveenchanting.gui.EnchantingTableMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EnchantingTableBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import supplychain.apothicimmersive.OpenedTable;

public final class ClientTable {
    private ClientTable() {}

    public static BlockPos pos(Level level, EnchantingTableMenu menu) {
        BlockPos fromMenu = menu.getBlockPos();
        if (fromMenu != null) return fromMenu;

        BlockPos remembered = OpenedTable.get();
        if (remembered != null) return remembered;

        HitResult hit = Minecraft.getInstance().hitResult;
        // The crosshair fallback checks the block at the hit position, so a hit on anything other
        // than an enchanting table is rejected.
        if (hit instanceof BlockHitResult blockHit && level.getBlockState(blockHit.getBlockPos()).getBlock() instanceof EnchantingTableBlock)
            return blockHit.getBlockPos();

        return null;
    }
}
