package net.fabricmc.loader;

import com.google.gson.JsonElement;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.launch.KnotClassLoader;

/**
 * Stand-in for the loader's old singleton. When the game object is made, its constructor calls
 * gameCreated, which records the game and runs the main entrypoints that fabric.mod.json names.
 */
public class FabricLoader implements net.fabricmc.loader.api.FabricLoader {

	public static final FabricLoader INSTANCE = new FabricLoader();

	private Object gameInstance;

	@Override
	public Object getGameInstance() {
		return gameInstance;
	}

	@Override
	public EnvType getEnvironmentType() {
		return KnotClassLoader.isClient() ? EnvType.CLIENT : EnvType.SERVER;
	}

	public void gameCreated(Object game) {
		gameInstance = game;
		try {
			// Only main entrypoints run here; the real loader also runs the client or server ones.
			for (JsonElement entry : KnotClassLoader.modJson().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				Class<?> main = Class.forName(entry.getAsString(), true, ClassLoader.getSystemClassLoader());
				((ModInitializer) main.getDeclaredConstructor().newInstance()).onInitialize();
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("main entrypoint failed", e);
		}
	}
}
