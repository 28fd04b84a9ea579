package net.minecraft.server;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.class_18;
import net.minecraft.class_69;

/** Stand-in for the dedicated server: one world, its players, a tick counter. */
public class MinecraftServer {

	public int field_2844;
	private final class_18 world = new class_18();

	public MinecraftServer() {
		FabricLoader.INSTANCE.gameCreated(this);
	}

	/** The world of a dimension; there is only one. */
	public class_18 method_2157(int dimension) {
		return world;
	}

	/** A client connects: its player joins the world at that place. */
	public class_69 connect(String name, double x, double y, double z) {
		class_69 player = new class_69(world, name);
		player.method_1340(x, y, z);
		world.method_210(player);
		return player;
	}

	/** One server tick. */
	public void method_2166() {
		world.tick();
		field_2844++;
	}
}
