// The example start: loads the mod as the game would, then plays one scene at an Apothic table.
package example;

public final class Example {
	public static void main(String[] args) throws Exception {
		net.neoforged.fml.loading.ModLoader.load();
		Scene.play();
	}
}
