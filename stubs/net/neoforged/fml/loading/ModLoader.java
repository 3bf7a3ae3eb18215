// Stand-in for FML, the mod loader: loads the mod as both client and integrated server.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import com.llamalad7.mixinextras.*;
import me.alfie.immersiveenchanting.api.description.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;

public final class ModLoader {
	public static final IEventBus MOD_BUS = BusBuilder.builder().build();
	public static final List<Object> MODS = new ArrayList<>();

	/** Applies the mixins, builds the mod, registers its subscribers and starts the client. */
	public static void load() throws Exception {
		URL metadata = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
		Config toml = new TomlParser().parse(new InputStreamReader(metadata.openStream()));
		// Only the first mods entry counts, where FML loads every mod the file lists.
		String modId = toml.<List<Config>>get("mods").get(0).get("modId");

		System.setProperty("mixin.service", LoaderMixinService.class.getName());
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (Config mixins : toml.<List<Config>>get("mixins")) Mixins.addConfiguration(mixins.get("config"));
		LoaderMixinService.start();
		MixinExtrasBootstrap.init();

		for (Path file : (Iterable<Path>) Files.walk(Path.of(metadata.toURI()).getParent().getParent())::iterator) {
			ClassNode node = new ClassNode();
			if (file.toString().endsWith(".class")) new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
			if (node.visibleAnnotations == null || node.visibleAnnotations.stream().noneMatch(a -> a.desc.startsWith("Lnet/neoforged/fml/common/"))) continue;
			Class<?> type = Class.forName(node.name.replace('/', '.'));
			Mod mod = type.getAnnotation(Mod.class);
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			// Only a no-argument constructor is used, where FML can also pass the mod bus, the
			// container and the side.
			if (mod != null && mod.value().equals(modId)) MODS.add(type.getDeclaredConstructor().newInstance());
			// Game-bus and server-only subscribers are skipped, where FML registers those as well.
			if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == EventBusSubscriber.Bus.MOD
					&& Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				MOD_BUS.register(type);
		}
		MOD_BUS.post(new RegisterDescriptionLayoutEvent());
	}
}
