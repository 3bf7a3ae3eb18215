/*
 * Tests the mod in a small game world: each test gets a fresh Scene whose table is opened by the
 * field initialisers, after Boot has loaded the mod. The checks cover tooltips from the registered
 * description modifiers, branch node states, server costs, which enchantments shelves offer,
 * TablePower arithmetic and how the client finds its table. Static state such as OpenedTable and
 * the shared Minecraft instance outlives a test, so tests that depend on it set it first.
 */
package supplychain.apothicimmersive;

import static me.alfie.immersiveenchanting.gui.tab.enchanting.node.NodeState.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.*;
import dev.shadowsoffire.apothic_enchanting.table.*;
import example.*;
import me.alfie.alfinolib.gui.*;
import me.alfie.alfinolib.util.*;
import me.alfie.immersiveenchanting.api.description.*;
import me.alfie.immersiveenchanting.api.node.*;
import me.alfie.immersiveenchanting.api.node.internal.*;
import me.alfie.immersiveenchanting.gui.*;
import me.alfie.immersiveenchanting.gui.tab.enchanting.node.*;
import me.alfie.immersiveenchanting.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.*;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.transformer.meta.*;
import supplychain.apothicimmersive.client.*;

class JobsTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts at a just-opened table;
	 * serverMenu follows menu because containerMenu holds the table's menu only after scene.use().
	 */
	Scene scene = new Scene(new ApothEnchantingTableBlock("block.apothic_enchanting.enchanting_table"));
	EnchantingTableMenu menu = scene.use();
	EnchantingTableMenu serverMenu = (EnchantingTableMenu) scene.serverPlayer.containerMenu;
	AbstractContainerScreen<EnchantingTableMenu> screen = new AbstractContainerScreen<>(menu);

	@Test
	void load() {
		assertEquals(ApothicImmersive.class, ModLoader.MODS.get(0).getClass());
		// Each target needs a declared method with @MixinMerged naming a mixin that ends with the
		// given simple name, which proves that mixin was applied.
		Map.of(CostHelper.class, "CostMixin", RavenEnchantingTableBlock.class, "TableMixin", BranchFactory.class, "BranchMixin", EnchantingTableMenu.class, "MenuMixin")
				.forEach((target, mixin) -> assertTrue(Arrays.stream(target.getDeclaredMethods()).map(method -> method.getAnnotation(MixinMerged.class))
						.anyMatch(merged -> merged != null && merged.mixin().endsWith(mixin)), mixin));
		// startsWith also accepts nested and lambda classes of ClientTooltips.
		assertTrue(RegisterDescriptionLayoutEvent.MODIFIERS.get(0).getClass().getName().startsWith(ClientTooltips.class.getName()));
	}

	@Test
	void open() {
		for (EnchantingTableBlock table : List.of(new ApothEnchantingTableBlock("block.apothic"), new RavenEnchantingTableBlock("block.raven"))) {
			Scene scene = new Scene(table);
			scene.use();
			assertEquals(Scene.TABLE, ((EnchantingTableMenu) scene.serverPlayer.containerMenu).getBlockPos());
			// Without a custom name the title is the description id; after renaming, the next use
			// shows the new name.
			assertEquals(table.getDescriptionId(), scene.serverPlayer.menuTitle.getString());
			scene.tableEntity.setCustomName(Component.literal("Study"));
			scene.use();
			assertEquals("Study", scene.serverPlayer.menuTitle.getString());
		}
	}

	@Test
	void use() {
		// Clears the static position so the assertion proves use() stored it.
		OpenedTable.remember(null);
		scene.use();
		assertEquals(Scene.TABLE, OpenedTable.get());
		// The scene's one chiseled bookshelf holds a single mending book.
		assertEquals(Set.of(scene.mending), BookshelfChecker.found(scene.serverPlayer));
	}

	/**
	 * Renders one node through every description modifier, with plain "other" data when
	 * enchantment is null, and cuts the "(x, y) " prefix, so "(0, 10) title" becomes "title".
	 */
	List<String> tooltip(Holder<Enchantment> enchantment, int level, NodeState state) {
		Object data = enchantment == null ? "other" : new EnchantmentNodeData(new ResourceId(enchantment.key().location()), level);
		GuiGraphicsX graphics = new GuiGraphicsX();
		RegisterDescriptionLayoutEvent.describe(new NodeTemplate(Component.literal("title"), level, state, null, null, new NodeData<>(data)), screen).render(graphics, 0, 0, null);
		return graphics.drawn.stream().map(line -> line.substring(line.indexOf(')') + 2)).toList();
	}

	@Test
	void tooltip() {
		// Two hellshelves of 15, 5 and 10 sum to 30, 10 and 20; level 5 needs 45 against a reach
		// of 36, so it turns red, and the modifiers' lines come before the title.
		assertEquals("Eterna 30, Quanta 10, Arcana 20; reach 36, need 1; 1 levels [GRAY]", tooltip(scene.sharpness, 1, AVAILABLE).get(0));
		assertEquals(List.of("Eterna 30, Quanta 10, Arcana 20; reach 36, need 45; 9 levels [RED]", "The table is too weak [RED]", "title"),
				tooltip(scene.sharpness, 5, LOCKED));
		assertEquals("Needs a treasure shelf [RED]", tooltip(scene.mending, 1, LOCKED).get(1));
		// Scene tags sharpness and smite with the same exclusive set, so smite now conflicts.
		menu.getToolSlot().getItem().getEnchantments().put(scene.sharpness, 1);
		assertEquals("Conflicts with the tool [RED]", tooltip(scene.smite, 1, AVAILABLE).get(1));
		// Available smite has at least three lines, the conflict at index 1 plus the title;
		// obtained, it has two.
		assertEquals(2, tooltip(scene.smite, 1, OBTAINED).size());
		assertEquals(List.of("title"), tooltip(null, 1, AVAILABLE));
		// A shelf placed after opening still counts, so stats are gathered for each tooltip: 30 +
		// 0.4 = 30.4.
		scene.place(new BlockPos(0, 1, -2), new ShelfBlock("block.shelf", new EnchantmentTableStats(0.4F, 0, 0, Set.of(), false)));
		assertTrue(tooltip(scene.sharpness, 1, AVAILABLE).get(0).startsWith("Eterna 30.4, Quanta 10,"));
	}

	@Test
	void branch() {
		menu.getToolSlot().getItem().getEnchantments().put(scene.sharpness, 1);
		BuildBranchesEvent event = new BuildBranchesEvent(new BuildBranchesEvent.Canvas(screen), menu.getToolSlot().getItem());
		// Level 5 needs 45 against a reach of 36, so it stays locked.
		assertEquals(List.of(OBTAINED, AVAILABLE, AVAILABLE, AVAILABLE, LOCKED), states(event, scene.sharpness));
		assertEquals(List.of(LOCKED, LOCKED, LOCKED, LOCKED, LOCKED), states(event, scene.smite));
	}

	static List<NodeState> states(BuildBranchesEvent event, Holder<Enchantment> enchantment) {
		return BranchFactory.buildEnchantingBranch(event, enchantment).stream().map(NodeTemplate::state).toList();
	}

	/**
	 * May spend the server menu's fuel and the server player's XP.
	 */
	boolean enchant(Holder<Enchantment> enchantment, int level) {
		return CostHelper.canEnchant(new ResourceId(enchantment.key().location()), level, serverMenu, scene.serverPlayer);
	}

	@Test
	void enchant() {
		serverMenu.fuel = 5;
		serverMenu.getToolSlot().getItem().getEnchantments().put(scene.smite, 1);
		// Sharpness shares smite's exclusive set and smite is on the tool; smite V is refused
		// though 5 fuel would cover one per level.
		assertFalse(enchant(scene.sharpness, 1));
		assertFalse(enchant(scene.smite, 5));
		// A refused attempt charges neither fuel nor XP.
		scene.serverPlayer.experienceLevel = 2;
		assertFalse(enchant(scene.smite, 2));
		assertEquals(5, serverMenu.fuel);
		assertEquals(2, scene.serverPlayer.experienceLevel);
		// Smite II costs 2 fuel, 5 to 3, and 3 XP levels, 30 to 27.
		scene.serverPlayer.experienceLevel = 30;
		assertTrue(enchant(scene.smite, 2));
		assertEquals(3, serverMenu.fuel);
		assertEquals(27, scene.serverPlayer.experienceLevel);
		// With instabuild no XP is charged, so level 0 still succeeds.
		scene.serverPlayer.getAbilities().instabuild = true;
		scene.serverPlayer.experienceLevel = 0;
		assertTrue(enchant(scene.smite, 2));
		assertEquals(0, scene.serverPlayer.experienceLevel);
	}

	/**
	 * Server and client must agree: treasure outside the table tag needs a treasure shelf, whose
	 * blacklist then drops smite.
	 */
	void assertOffers(Predicate<Holder<Enchantment>> available) {
		Holder<Enchantment> frostWalker = scene.registry.register("minecraft:frost_walker", new Enchantment(2, 10, 10, null), EnchantmentTags.TREASURE);
		assertFalse(available.test(frostWalker));
		scene.place(new BlockPos(0, 0, -2), new ShelfBlock("block.treasure", new EnchantmentTableStats(0, 0, 0, Set.of(scene.smite), true)));
		assertTrue(available.test(scene.sharpness));
		assertTrue(available.test(frostWalker));
		assertFalse(available.test(scene.smite));
	}

	@Test
	void offerOnServer() {
		assertOffers(enchantment -> CostHelper.isEnchantmentAvailableInBookshelves(enchantment, serverMenu, scene.serverPlayer));
	}

	@Test
	void offerOnClient() {
		assertOffers(menu::isEnchantmentAvailable);
	}

	@Test
	void tablePowerRules() {
		assertEquals(58, TablePower.reach(new EnchantmentTableStats(50, 10, 20, Set.of(), false)));
		assertEquals(1, TablePower.reach(new EnchantmentTableStats(0, 0, 0, Set.of(), false)));
		assertEquals(200, TablePower.reach(new EnchantmentTableStats(200, 100, 0, Set.of(), false)));
		Holder<Enchantment> cheap = new Holder<>(null, new Enchantment(3, -5, 14, null));
		assertEquals(1, TablePower.minPower(cheap, 1));
		assertEquals(2, TablePower.xpLevels(cheap, 2));
		assertEquals(5, TablePower.xpLevels(cheap, 3));
		scene.serverPlayer.experienceLevel = 2;
		// 9 + 7 are the XP curve's points for levels 2 and 1 (7 + 2 × 1 and 7 + 2 × 0), the two
		// levels this player holds.
		assertEquals(9 + 7, TablePower.pointCost(scene.serverPlayer, 3));
	}

	@Test
	void blacklistComesFirstAndNeedsAKey() {
		// Mending is blacklisted although treasure is allowed; the same value in a keyless holder
		// with only the treasure tag escapes the blacklist and is offered.
		scene.place(new BlockPos(0, 0, -2), new ShelfBlock("block.filter", new EnchantmentTableStats(0, 0, 0, Set.of(scene.mending), true)));
		assertFalse(TableOffer.offered(scene.server, Scene.TABLE, scene.mending));
		assertTrue(TableOffer.offered(scene.server, Scene.TABLE, new Holder<>(null, scene.mending.value(), EnchantmentTags.TREASURE)));
	}

	@Test
	void clientTableTriesMenuThenRememberedThenCrosshair() {
		// The server menu's own position wins; the client menu has none, so the remembered one is
		// used, then the crosshair, which must be on the table itself.
		BlockPos other = new BlockPos(9, 9, 9);
		OpenedTable.remember(other);
		assertEquals(Scene.TABLE, ClientTable.pos(scene.client, serverMenu));
		assertEquals(other, ClientTable.pos(scene.client, menu));
		OpenedTable.remember(null);
		Minecraft.getInstance().hitResult = new BlockHitResult(other);
		assertNull(ClientTable.pos(scene.client, menu));
		Minecraft.getInstance().hitResult = new BlockHitResult(Scene.TABLE);
		assertEquals(Scene.TABLE, ClientTable.pos(scene.client, menu));
	}
}
