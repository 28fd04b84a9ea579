package net.modificationstation.stationapi.api.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for StationAPI's side helper: runs the branch of the side the game runs as. */
public class SideUtil {
	public static void run(Runnable client, Runnable server) {
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
			client.run();
		} else {
			server.run();
		}
	}
}
