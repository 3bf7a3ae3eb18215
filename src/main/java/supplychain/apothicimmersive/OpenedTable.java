/*
 * Keeps one static table position shared by every caller, where the last write wins.
 */
package supplychain.apothicimmersive;

import net.minecraft.core.BlockPos;

public final class OpenedTable {
    private static BlockPos pos;
    private OpenedTable() {}

    public static void remember(BlockPos value) {
        // Stores an immutable copy, and null clears it.
        pos = value == null ? null : value.immutable();
    }

    public static BlockPos get() {
        return pos;
    }

}
