package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

/** Stand-in for the loader's public API: the game instance and the side. */
public interface FabricLoader {

	static FabricLoader getInstance() {
		return net.fabricmc.loader.FabricLoader.INSTANCE;
	}

	Object getGameInstance();

	EnvType getEnvironmentType();
}
