package net.galvinix.sdk_api.example;

import net.galvinix.sdk_api.events.SdkGlass;
import net.galvinix.sdk_api.network.JetPackPacket;
import net.galvinix.sdk_api.utils.SdkEntityBullet;
import net.galvinix.sdk_api.utils.SdkJetPackItem;
import net.minecraft.class_124;
import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_69;
import net.minecraft.server.MinecraftServer;
import net.modificationstation.stationapi.api.network.packet.PacketHelper;

/**
 * The start: a dedicated server (stand-in) with one player who takes off with a jetpack, and two
 * bullets, one of which flies out of the loaded area and freezes there until the server sweeps it.
 */
public class ServerExample {

	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer();
		class_18 world = server.method_2157(0);

		// Stacks of this fuel count as uses left, as in fuelLeft. With method_464() at 99 and
		// field_750 at 3, that is 99 + 1 - 3 = 97.
		class_124 fuel = new class_124(500).method_459(99);
		class_124 emptyFuel = new class_124(501);
		SdkJetPackItem jetpack = new SdkJetPackItem(502, "flame", "smoke", "jetpack.fly", fuel, emptyFuel);
		class_69 player = server.connect("Pilot", 0, 80, 0);
		// Index 2 of field_746 is the chest slot, the one SdkScubaItem and SdkParachuteItem read
		// too.
		player.field_519.field_746[2] = new class_31(jetpack, 1);
		for (int i = 0; i < 3; i++) {
			// Three fuel stacks in the first main slots, so the burn can go on across several
			// stacks.
			player.field_519.field_745[i] = new class_31(fuel, 1);
		}
		// The player's client asks for thrust.
		player.connection.receive(PacketHelper.write(new JetPackPacket(true), false));

		// At 0.05 a tick this bullet stays near the player and keeps being ticked.
		fire(world, 1, 0.05D);
		// At -4.0 a tick this one soon leaves the loaded area, and its timeInAir stops counting
		// there.
		fire(world, -1, -4.0D);
		SdkGlass.sdk_apiGlass.printServDebug = true;

		for (int tick = 1; tick <= 200; tick++) {
			server.method_2166();
			// One line every 40 ticks, five over the 200.
			if (tick % 40 == 0) {
				System.out.printf("tick %d: height %.1f, fuel left %d%n", tick, player.field_1601, fuelLeft(player, fuel));
			}
		}
	}

	private static void fire(class_18 world, double offsetX, double speed) {
		SdkEntityBullet bullet = new SdkEntityBullet(world);
		bullet.method_1340(offsetX, 80, 0);
		bullet.field_1603 = speed;
		world.method_210(bullet);
	}

	private static int fuelLeft(class_69 player, class_124 fuel) {
		int left = 0;
		for (class_31 stack : player.field_519.field_745) {
			if (stack != null && stack.field_753 == fuel.field_461) {
				left += fuel.method_464() + 1 - stack.field_750;
			}
		}
		return left;
	}
}
