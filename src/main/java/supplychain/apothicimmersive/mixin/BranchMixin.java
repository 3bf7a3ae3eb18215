/*
 * Wraps the construction of each node template while an enchanting branch is built, so that the
 * node's state can be swapped before the template exists. On the client it resolves the node's
 * enchantment, tests it against the stack carried by the branch event, then gathers stats at the
 * table position known to ClientTable and asks TablePower whether the node's level passes. Either
 * failure turns the state to LOCKED; in every other case the incoming state is forwarded
 * unchanged.
 */
package supplychain.apothicimmersive.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import dev.shadowsoffire.apothic_enchanting.table.EnchantmentTableStats;

import me.alfie.immersiveenchanting.api.node.BuildBranchesEvent;
import me.alfie.immersiveenchanting.api.node.NodeData;
import me.alfie.immersiveenchanting.api.node.NodeIcon;
import me.alfie.immersiveenchanting.api.node.NodeTemplate;
import me.alfie.immersiveenchanting.api.node.internal.EnchantmentNodeData;
import me.alfie.immersiveenchanting.gui.EnchantingTableMenu;
import me.alfie.immersiveenchanting.gui.tab.enchanting.node.BranchFactory;
import me.alfie.immersiveenchanting.gui.tab.enchanting.node.NodeState;
import me.alfie.immersiveenchanting.gui.tab.enchanting.node.NodeTier;
import me.alfie.immersiveenchanting.util.EnchantmentUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import supplychain.apothicimmersive.EnchantmentRules;
import supplychain.apothicimmersive.TablePower;
import supplychain.apothicimmersive.client.ClientTable;

/**
 * Locks enchanting nodes whose enchantment conflicts with the stack being enchanted, or whose level the
 * table's stats do not allow.
 */
@Mixin(BranchFactory.class)
public class BranchMixin {

    /**
     * The wrap targets the NodeTemplate constructor call, so the parameters arrive in constructor
     * order, followed by the wrapped operation and the BuildBranchesEvent captured from the
     * enclosing method's locals.
     */
    @WrapOperation(method = "buildEnchantingBranch",
            at = @At(value = "NEW",
                    target = "(Lnet/minecraft/network/chat/Component;ILme/alfie/immersiveenchanting/gui/tab/enchanting/node/NodeState;Lme/alfie/immersiveenchanting/gui/tab/enchanting/node/NodeTier;Lme/alfie/immersiveenchanting/api/node/NodeIcon;Lme/alfie/immersiveenchanting/api/node/NodeData;)Lme/alfie/immersiveenchanting/api/node/NodeTemplate;"))
    private static NodeTemplate gateLevel(Component title, int position, NodeState state, NodeTier tier,
            NodeIcon icon, NodeData<?> data, Operation<NodeTemplate> original, @Local BuildBranchesEvent event) {
        // LOCKED and OBTAINED nodes keep their state, so an obtained node is never relocked, and
        // node data that is not an enchantment payload passes through.
        if (state != NodeState.LOCKED && state != NodeState.OBTAINED && data.value() instanceof EnchantmentNodeData payload) {
            var player = Minecraft.getInstance().player;
            var level = Minecraft.getInstance().level;

            // Without a player, a client level, or an EnchantingTableMenu behind the canvas
            // screen, nothing can be checked and the state stays as given.
            if (player != null && level != null && event.getCanvas().screen().getMenu() instanceof EnchantingTableMenu table) {
                // A null holder skips both the conflict test and the stats test, leaving the node
                // unlocked.
                var enchantment = EnchantmentUtil.toHolder(payload.enchantmentId(), player.registryAccess());

                // Conflicts are tested first, and a conflicting node is locked without gathering
                // table stats.
                if (enchantment != null && EnchantmentRules.conflicts(event.getStack(), enchantment)) {
                    state = NodeState.LOCKED;
                } else {
                    // When the client has no known position for this table, the stats check is
                    // skipped.
                    var pos = ClientTable.pos(level, table);
                    if (pos != null && enchantment != null) {
                        // Stats are gathered again for each node that reaches this line.
                        var stats = EnchantmentTableStats.gatherStats(level, pos);
                        if (!TablePower.allows(stats, enchantment, payload.level())) state = NodeState.LOCKED;
                    }
                }
            }
        }

        // The original constructor always runs, with either the incoming state or LOCKED.
        return original.call(title, position, state, tier, icon, data);
    }
}
