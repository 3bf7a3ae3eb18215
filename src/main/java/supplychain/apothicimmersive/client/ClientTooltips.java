/*
 * Adds table-power lines to the top of enchantment node tooltips on the client. For each
 * enchantment node in an enchanting table menu, it resolves the table, gathers its stats, and
 * inserts a stats line, then an optional red reason line, then an optional incompatibility line,
 * in that order. TablePower, TableOffer and EnchantmentRules decide the colours and which lines
 * appear.
 */
package supplychain.apothicimmersive.client;

import dev.shadowsoffire.apothic_enchanting.table.EnchantmentTableStats;

import me.alfie.immersiveenchanting.api.description.RegisterDescriptionLayoutEvent;
import me.alfie.immersiveenchanting.api.node.internal.EnchantmentNodeData;
import me.alfie.immersiveenchanting.gui.EnchantingTableMenu;
import me.alfie.immersiveenchanting.gui.tab.enchanting.node.NodeState;
import me.alfie.immersiveenchanting.util.EnchantmentUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

import supplychain.apothicimmersive.ApothicImmersive;
import supplychain.apothicimmersive.EnchantmentRules;
import supplychain.apothicimmersive.TableOffer;
import supplychain.apothicimmersive.TablePower;

@EventBusSubscriber(modid = ApothicImmersive.ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class ClientTooltips {
    private ClientTooltips() {}

    @SubscribeEvent
    public static void register(RegisterDescriptionLayoutEvent event) {
        event.register((layout, tooltip) -> {
            // Only enchantment nodes get the extra lines; the layout of other nodes is left
            // untouched.
            if (!(tooltip.node().data().value() instanceof EnchantmentNodeData data)) return;
            Player player = Minecraft.getInstance().player;
            ClientLevel level = Minecraft.getInstance().level;
            if (player == null || level == null) return;
            if (!(tooltip.screen().getMenu() instanceof EnchantingTableMenu menu)) return;

            BlockPos tablePos = ClientTable.pos(level, menu);
            Holder<Enchantment> enchantment = EnchantmentUtil.toHolder(data.enchantmentId(), player.registryAccess());
            // Without a table or a resolvable enchantment nothing is added, since stats cannot be
            // gathered.
            if (tablePos == null || enchantment == null) return;

            EnchantmentTableStats stats = EnchantmentTableStats.gatherStats(level, tablePos);
            int reach = TablePower.reach(stats);
            int need = TablePower.minPower(enchantment, data.level());
            TablePower.Denial denial = TablePower.denial(stats, enchantment, data.level());

            // The stats line shows eterna, quanta, arcana, reach, needed power and XP levels, and
            // turns red when power is denied.
            Component statsLine = Component.translatable(
                    "apothic_immersive.tooltip.stats",
                    format(stats.eterna()),
                    format(stats.quanta()),
                    format(stats.arcana()),
                    reach,
                    need,
                    TablePower.xpLevels(enchantment, data.level())
            ).withStyle(denial == TablePower.Denial.NONE ? ChatFormatting.GRAY : ChatFormatting.RED);
            // Index 0 puts the stats line above the tooltip's existing lines.
            layout.insertLine(0, new TextLine(statsLine));

            Component reason = reason(denial);
            // The treasure hint is used only when there is no other reason: power suffices, the
            // node is locked, and a treasure source is the only thing missing.
            if (reason == null && denial == TablePower.Denial.NONE && tooltip.node().isState(NodeState.LOCKED)
                    && TableOffer.needsTreasureShelf(level, tablePos, enchantment))
                reason = Component.translatable("apothic_immersive.tooltip.treasure").withStyle(ChatFormatting.RED);
            // nextLine tracks the next insertion index, so the conflict line lands directly below
            // any reason line, or directly below the stats line when there is none.
            int nextLine = 1;
            if (reason != null) layout.insertLine(nextLine++, new TextLine(reason));

            // Obtained nodes skip the conflict check; otherwise the item in the tool slot is
            // tested against the enchantment.
            if (!tooltip.node().isState(NodeState.OBTAINED) && EnchantmentRules.conflicts(menu.getToolSlot().getItem(), enchantment))
                layout.insertLine(nextLine, new TextLine(Component.translatable("apothic_immersive.tooltip.incompatible").withStyle(ChatFormatting.RED)));
        });
    }

    /**
     * Maps each denial to its red message; NONE yields null, so no reason line is drawn.
     */
    private static Component reason(TablePower.Denial denial) {
        return switch (denial) {
            case NONE -> null;
            case POWER -> Component.translatable("apothic_immersive.tooltip.power").withStyle(ChatFormatting.RED);
        };
    }

    private static String format(float value) {
        // Whole numbers print without decimals, so 15.0 becomes "15"; other values get one
        // decimal, so 12.5 stays "12.5".
        return value == Math.rint(value) ? Integer.toString(Math.round(value)) : String.format("%.1f", value);
    }
}
