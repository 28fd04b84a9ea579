package net.galvinix.sdk_api;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.galvinix.sdk_api.utils.SdkVehicle;
import net.minecraft.class_18;
import net.minecraft.class_40;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.minecraft.class_69;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

/** The start, as the game does it: the game object of this side is made once, which runs the mod's entrypoint. */
public final class Start {

	/**
	 * Fixed when the class loads. Every side-dependent branch here reads it.
	 */
	public static final boolean CLIENT = FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;

	/**
	 * Synchronized, so two callers at once cannot build two game objects. Building one sets
	 * FabricLoader's game instance, and later calls return it.
	 */
	public static synchronized Object game() {
		if (FabricLoader.getInstance().getGameInstance() == null) {
			if (CLIENT) {
				new Minecraft();
			} else {
				new MinecraftServer();
			}
		}
		return FabricLoader.getInstance().getGameInstance();
	}

	public static MinecraftServer server() {
		// Cast fails on the client side. Use client() there.
		return (MinecraftServer) game();
	}

	public static Minecraft client() {
		return (Minecraft) game();
	}

	/** A player of this side joins the world at that height; on the client it is the client's own player. */
	public static class_54 player(class_18 world, String name, double y) {
		game();
		class_54 player = CLIENT ? new class_40(world, name) : new class_69(world, name);
		if (CLIENT) {
			// Made the client's own player, so isPlayerClient is true for it.
			client().field_2806 = (class_40) player;
		}
		player.method_1340(0, y, 0);
		world.method_210(player);
		return player;
	}

	/** A vehicle as a vehicle mod would write one; it records what it is told. */
	public static class Vehicle extends class_57 implements SdkVehicle {
		/**
		 * getPercentHealth returns this, so tests set it to pick how damage is split.
		 */
		public int health = 100;
		public String calls = "";

		public Vehicle(class_18 world) {
			super(world);
		}

		public void setControls(boolean f, boolean b, boolean l, boolean r, boolean u, boolean d, boolean fire) {
			// The seven values are joined with no separator, e.g. "falsetruetrue...".
			calls += "" + f + b + l + r + u + d + fire;
		}

		public void reloadKey() { calls += "reload "; }
		public void exitKey(class_54 player) { calls += "exit "; }
		public void inventoryKey(class_54 player) { calls += "inventory "; }
		public void bombKey() { calls += "bomb "; }
		public void rocketKey() { calls += "rocket "; }
		public int getPercentHealth() { return health; }
		public float getArmorFactor() { return 1.0F; }
		public float getDmgReduce() { return 0.5F; }
		public float getDmgBroken() { return 2.0F; }
		public String getAmmoName() { return "shell"; }
		public String getBombName() { return "bomb"; }
		public boolean canPassengerUseGun() { return true; }
	}
}
