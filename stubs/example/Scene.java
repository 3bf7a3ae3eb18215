// The game's part of the example and tests: a table, two shelves and a book of mending, seen by server and client.
package example;

import java.util.*;
import dev.shadowsoffire.apothic_enchanting.table.*;
import me.alfie.alfinolib.gui.*;
import me.alfie.alfinolib.util.*;
import me.alfie.immersiveenchanting.api.description.*;
import me.alfie.immersiveenchanting.api.node.*;
import me.alfie.immersiveenchanting.gui.*;
import me.alfie.immersiveenchanting.gui.tab.enchanting.node.*;
import me.alfie.immersiveenchanting.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Scene {
	public static final BlockPos TABLE = new BlockPos(0, 64, 0);
	private static final TagKey<Enchantment> DAMAGE = new TagKey<>("minecraft:exclusive_set/damage");
	public final RegistryAccess registry = new RegistryAccess();
	public final Holder<Enchantment> sharpness = registry.register("minecraft:sharpness", new Enchantment(5, 1, 11, DAMAGE), EnchantmentTags.IN_ENCHANTING_TABLE, DAMAGE);
	public final Holder<Enchantment> smite = registry.register("minecraft:smite", new Enchantment(5, 5, 8, DAMAGE), EnchantmentTags.IN_ENCHANTING_TABLE, DAMAGE);
	public final Holder<Enchantment> mending = registry.register("minecraft:mending", new Enchantment(1, 25, 0, null), EnchantmentTags.TREASURE);
	public final Level server = new Level(registry);
	public final ClientLevel client = new ClientLevel(server);
	public final ServerPlayer serverPlayer = new ServerPlayer(server, UUID.randomUUID());
	public final Player clientPlayer = new Player(client, serverPlayer.getUUID());
	public final EnchantingTableBlockEntity tableEntity = new EnchantingTableBlockEntity();

	public Scene(EnchantingTableBlock table) {
		server.setBlock(TABLE, table.defaultBlockState());
		server.setBlockEntity(TABLE, tableEntity);
		Block hellshelf = new ShelfBlock("block.apothic_enchanting.hellshelf", new EnchantmentTableStats(15, 5, 10, Set.of(), false));
		place(new BlockPos(-2, 0, 0), hellshelf);
		place(new BlockPos(2, 0, 0), hellshelf);
		ItemStack book = new ItemStack();
		book.getEnchantments().put(mending, 1);
		ChiseledBookShelfBlockEntity books = new ChiseledBookShelfBlockEntity();
		books.books.add(book);
		server.setBlockEntity(TABLE.offset(new BlockPos(0, 1, 2)), books);
		serverPlayer.experienceLevel = 30;
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.player = clientPlayer;
		minecraft.level = client;
		minecraft.hitResult = null;
	}

	public void place(BlockPos offset, Block block) {
		server.setBlock(TABLE.offset(offset), block.defaultBlockState());
	}

	/** The player uses the table, server then client; returns the client's menu. */
	public EnchantingTableMenu use() {
		BlockState state = server.getBlockState(TABLE);
		EnchantingTableBlock table = (EnchantingTableBlock) state.getBlock();
		table.useWithoutItem(state, server, TABLE, serverPlayer, new BlockHitResult(TABLE));
		table.useWithoutItem(state, client, TABLE, clientPlayer, new BlockHitResult(TABLE));
		return new EnchantingTableMenu(1, new Inventory(clientPlayer), client, null);
	}

	/** The client draws the sharpness branch; the server enchants sharpness III. */
	static void play() {
		Scene scene = new Scene(new ApothEnchantingTableBlock("block.apothic_enchanting.enchanting_table"));
		scene.tableEntity.setCustomName(Component.literal("Study Table"));
		EnchantingTableMenu menu = scene.use(), serverMenu = (EnchantingTableMenu) scene.serverPlayer.containerMenu;
		System.out.println("Opened menu: " + scene.serverPlayer.menuTitle.getString());
		AbstractContainerScreen<EnchantingTableMenu> screen = new AbstractContainerScreen<>(menu);
		BuildBranchesEvent event = new BuildBranchesEvent(new BuildBranchesEvent.Canvas(screen), menu.getToolSlot().getItem());
		for (NodeTemplate node : BranchFactory.buildEnchantingBranch(event, scene.sharpness)) {
			GuiGraphicsX graphics = new GuiGraphicsX();
			RegisterDescriptionLayoutEvent.describe(node, screen).render(graphics, 0, 0, null);
			System.out.println(node.title().getString() + ": " + node.state() + "\n    " + String.join("\n    ", graphics.drawn));
		}
		serverMenu.fuel = 3;
		int before = scene.serverPlayer.experienceLevel;
		boolean enchanted = CostHelper.canEnchant(new ResourceId("minecraft:sharpness"), 3, serverMenu, scene.serverPlayer);
		System.out.println("Enchant sharpness 3: " + enchanted + ", XP level " + before + " -> " + scene.serverPlayer.experienceLevel + ", fuel left " + serverMenu.fuel);
	}
}
