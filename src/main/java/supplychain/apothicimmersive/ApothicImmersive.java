/*
 * Declares the NeoForge mod class, registered under the mod id below.
 */
package supplychain.apothicimmersive;

import net.neoforged.fml.common.Mod;

@Mod(ApothicImmersive.ID)
public class ApothicImmersive {
	public static final String ID = "apothic_immersive";
}
