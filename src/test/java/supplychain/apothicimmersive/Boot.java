package supplychain.apothicimmersive;

import org.junit.platform.launcher.*;

/** Loads the mod before JUnit loads any test class. */
public class Boot implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			net.neoforged.fml.loading.ModLoader.load();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
