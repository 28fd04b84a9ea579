/*
 * Sends each packet type as the client and checks its effect on the player, the held items and the
 * world's sound list. Most tests clear the connection to run single-player, where a sent packet is
 * handled at once on the client. The last test installs a connection for the player and feeds it
 * packets written as if from the server. Both the connection and mod_SdkBase.reloadTimes are
 * shared, so the tests reset them when they finish.
 */
package net.galvinix.sdk_api.client;

import static org.junit.jupiter.api.Assertions.*;

import net.galvinix.sdk_api.Start;
import net.galvinix.sdk_api.ingame.mod_SdkBase;
import net.galvinix.sdk_api.network.*;
import net.galvinix.sdk_api.utils.RecoilAccess;
import net.galvinix.sdk_api.utils.SdkEntityParachute;
import net.galvinix.sdk_api.utils.SdkGunItem;
import net.galvinix.sdk_api.utils.SdkNightVisionItem;
import net.galvinix.sdk_api.utils.SdkParachuteItem;
import net.minecraft.class_124;
import net.minecraft.class_18;
import net.minecraft.class_240;
import net.minecraft.class_31;
import net.minecraft.class_454;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.minecraft.client.Minecraft;
import net.modificationstation.stationapi.api.network.packet.PacketHelper;

import org.junit.jupiter.api.Test;

/** In single-player a client-sent packet is handled at once on the client; a connected client handles what the server sends. */
class PacketClientTest {

	final Minecraft minecraft = Start.client();

	/**
	 * Clearing the connection makes the client single-player before the player joins.
	 */
	class_54 singlePlayer(class_18 world) {
		minecraft.connection = null;
		return Start.player(world, "Steve", 80);
	}

	@Test
	void jetPackAndNightVisionInSinglePlayer() {
		class_18 world = new class_18();
		class_54 player = singlePlayer(world);
		PacketHelper.send(new JetPackPacket(true));
		assertTrue(((RecoilAccess) player).getJetPackReady());
		PacketHelper.send(new JetPackPacket(false));
		assertFalse(((RecoilAccess) player).getJetPackReady());

		// Without goggles in helmet slot 3, the packet neither switches the night vision nor plays
		// a sound.
		PacketHelper.send(new NightVisionPacket());
		assertFalse(((RecoilAccess) player).getNightVisionOn());
		assertTrue(world.sounds.isEmpty());
		player.field_519.field_746[3] = new class_31(new SdkNightVisionItem(800, 10, "nvg.on", "nvg.off"), 1);
		// Two presses switch it on and then off again, playing soundOn first and soundOff second.
		PacketHelper.send(new NightVisionPacket());
		PacketHelper.send(new NightVisionPacket());
		assertFalse(((RecoilAccess) player).getNightVisionOn());
		assertEquals("nvg.on", world.sounds.get(0).name());
		assertEquals("nvg.off", world.sounds.get(1).name());
		for (class_18.Sound sound : world.sounds) {
			assertSame(player, sound.entity());
			// Each sound is tied to the player, with a pitch above 0.95 and at most 1/0.95, about
			// 1.053.
			assertTrue(sound.pitch() > 0.95F && sound.pitch() <= 1.0F / 0.95F, "pitch " + sound.pitch());
		}
	}

	@Test
	void parachuteAndReloadInSinglePlayer() {
		class_18 world = new class_18();
		class_54 player = singlePlayer(world);
		player.field_519.field_746[2] = new class_31(new SdkParachuteItem(801, 5), 1);
		// The player is placed at height 80 and rides nothing, so the parachute opens and the
		// player rides a new SdkEntityParachute.
		PacketHelper.send(new ParachutePacket());
		assertInstanceOf(SdkEntityParachute.class, player.field_1595);

		class_124 ammo = new class_124(802);
		class_31 gun = new class_31(new SdkGunItem(803, 8, ammo, 20, "gun.reload"), 1);
		// Damage 8 equals the magazine size of 8, so all rounds are fired and the reload needs no
		// force flag.
		gun.field_750 = 8;
		player.field_519.field_745[0] = gun;
		player.field_519.field_745[1] = new class_31(ammo, 1);
		PacketHelper.send(new ReloadPacket());
		assertEquals(0, gun.field_750);
		// The single ammo item is used up, and with no empty item the slot is emptied.
		assertNull(player.field_519.field_745[1]);
		// Removing the entry also clears the static map; a leftover entry would make any later
		// handleReload for this player return early.
		assertEquals(20, mod_SdkBase.reloadTimes.remove(player));
	}

	@Test
	void controlsAndKeysInSinglePlayer() {
		class_18 world = new class_18();
		class_54 player = singlePlayer(world);
		Start.Vehicle car = new Start.Vehicle(world);
		player.method_1376(car);
		// The seven flags reach setControls in order and are recorded as one concatenated string.
		PacketHelper.send(new ControlsPacket(false, true, true, false, true, true, false));
		PacketHelper.send(new KeyboardPacket(5));
		PacketHelper.send(new KeyboardPacket(6));
		// Key 5 adds nothing to this vehicle's record, while key 6 calls rocketKey.
		assertEquals("falsetruetruefalsetruetruefalserocket ", car.calls);
	}

	@Test
	void soundsFromTheServerPlayAtTheirEntityOrPlace() {
		class_454 world = new class_454();
		class_54 player = Start.player(world, "Steve", 64);
		class_57 other = new class_57(world);
		other.method_1340(10, 70, 10);
		world.method_210(other);
		// With a connection set, the client no longer handles packets itself; it handles what this
		// connection receives.
		class_240 connection = minecraft.connection = new class_240(player);

		connection.receive(PacketHelper.write(new AlphaSoundPacket("hit", other.field_1591, 0.5F, 1.5F), true));
		connection.receive(PacketHelper.write(new AlphaSoundPacket("own", player.field_1591, 1.0F, 1.0F), true));
		// No entity has id -5, so this sound is dropped, which is why only three sounds are
		// recorded.
		connection.receive(PacketHelper.write(new AlphaSoundPacket("nobody", -5, 1.0F, 1.0F), true));
		connection.receive(PacketHelper.write(new CoordSoundPacket("boom", 1, 2, 3, 4.0F, 0.8F), true));
		assertEquals(new class_18.Sound(other, 10, 70, 10, "hit", 0.5F, 1.5F), world.sounds.get(0));
		assertSame(player, world.sounds.get(1).entity());
		// A coordinate sound plays at its x, y and z with no entity attached.
		assertEquals(new class_18.Sound(null, 1, 2, 3, "boom", 4.0F, 0.8F), world.sounds.get(2));
		assertEquals(3, world.sounds.size());
		// Cleared so the shared client is single-player again for the other tests.
		minecraft.connection = null;
	}
}
