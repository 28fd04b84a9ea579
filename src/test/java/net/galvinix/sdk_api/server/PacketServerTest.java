/*
 * Feeds packets, serialised as a client sends them, into a player's server connection and checks
 * what the handlers change on the player, on its vehicle and for other players. JUnit makes a new
 * instance per test, so world and player are fresh each time. mod_SdkBase.reloadTimes, however, is
 * static and keyed by player, so tests remove the entries they make.
 */
package net.galvinix.sdk_api.server;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import net.galvinix.sdk_api.Start;
import net.galvinix.sdk_api.ingame.mod_SdkBase;
import net.galvinix.sdk_api.network.*;
import net.galvinix.sdk_api.utils.RecoilAccess;
import net.galvinix.sdk_api.utils.SdkEntityParachute;
import net.galvinix.sdk_api.utils.SdkGunItem;
import net.galvinix.sdk_api.utils.SdkNightVisionItem;
import net.galvinix.sdk_api.utils.SdkParachuteItem;
import net.galvinix.sdk_api.utils.WW2Plane;
import net.minecraft.class_124;
import net.minecraft.class_169;
import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_69;
import net.modificationstation.stationapi.api.network.packet.PacketHelper;

import org.junit.jupiter.api.Test;

/** Packets a client sends, as the server receives them over the player's connection. */
class PacketServerTest {

	final class_18 world = new class_18();
	final class_69 player = (class_69) Start.player(world, "Alex", 64);

	void receive(class_169 packet) {
		// Going through PacketHelper.write and receive, rather than calling a handler, covers
		// decoding and dispatch too.
		player.connection.receive(PacketHelper.write(packet, false));
	}

	@Test
	void zoomPunishAndHeadRotation() {
		receive(new ZoomPacket(true));
		assertTrue(((RecoilAccess) player).getZoomedIn());
		receive(new UnZoomPunishPacket(40));
		assertEquals(40, mod_SdkBase.reloadTimes.remove(player));
		receive(new PassHeadRotPacket(30.0F, -10.0F));
		assertEquals(30.0F, player.field_1606);
		assertEquals(-10.0F, player.field_1607);
	}

	@Test
	void jetPackReadyAndCleared() {
		receive(new JetPackPacket(true));
		assertTrue(((RecoilAccess) player).getJetPackReady());
		// Slot 27 is set to 1 first so that the false packet is seen resetting it to 0.
		player.field_1616.method_1509(27, (byte) 1);
		receive(new JetPackPacket(false));
		assertFalse(((RecoilAccess) player).getJetPackReady());
		assertEquals(0, player.field_1616.method_1501(27));
	}

	@Test
	void nightVisionTogglesAndSoundsToTrackingPlayers() throws IOException {
		class_69 near = (class_69) Start.player(world, "Near", 64);
		class_69 far = (class_69) Start.player(world, "Far", 64);
		far.method_1340(1000, 64, 0);
		// Nothing is worn in armour slot 3 yet, so the packet changes nothing and sends nothing
		// back.
		receive(new NightVisionPacket());
		assertTrue(player.connection.sent.isEmpty());
		assertFalse(((RecoilAccess) player).getNightVisionOn());

		player.field_519.field_746[3] = new class_31(new SdkNightVisionItem(700, 10, "nvg.on", "nvg.off"), 1);
		// The two packets toggle night vision on, then off. Each time, near gets one packet, read
		// in write order: channel, sound name, volume 1, a pitch in (0.95, about 1.053], and the
		// wearer's field_1591.
		for (String sound : new String[] {"nvg.on", "nvg.off"}) {
			receive(new NightVisionPacket());
			assertEquals(sound.equals("nvg.on"), ((RecoilAccess) player).getNightVisionOn());
			assertEquals(1, near.connection.sent.size());
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(near.connection.sent.remove(0)));
			assertEquals("sdk_api:alpha_sound", in.readUTF());
			assertEquals(sound, in.readUTF());
			assertEquals(1.0F, in.readFloat());
			float pitch = in.readFloat();
			assertTrue(pitch > 0.95F && pitch <= 1.0F / 0.95F, "pitch " + pitch);
			assertEquals(player.field_1591, in.readInt());
			assertEquals(1, player.connection.sent.size());
			player.connection.sent.clear();
		}
		assertTrue(far.connection.sent.isEmpty());
	}

	@Test
	void parachuteOpensInTheAirAndLands() {
		player.field_519.field_746[2] = new class_31(new SdkParachuteItem(701, 5), 1);
		world.tick();
		receive(new ParachutePacket());
		assertNull(player.field_1595);

		// Lifted to y 70 with field_1636 at 4, the player is airborne; the checks after the next
		// tick show the parachute zeroes field_1636.
		player.method_1340(0, 70, 0);
		player.field_1623 = false;
		player.field_1636 = 4;
		receive(new ParachutePacket());
		SdkEntityParachute parachute = (SdkEntityParachute) player.field_1595;
		assertNotNull(parachute);
		assertEquals(1, player.field_519.field_746[2].field_750);
		world.tick();
		// class_127 skips its gravity step while field_1595 is set, so the drop of exactly 0.1 (70
		// to 69.9) is the parachute's.
		assertEquals(70 - 0.1, player.field_1601, 1e-9);
		assertEquals(0.0F, player.field_1636);
		// From 69.9, 59 ticks of 0.1 reach the ground at 64; after landing, the parachute has left
		// the world.
		for (int i = 0; i < 60; i++) {
			world.tick();
		}
		assertNull(player.field_1595);
		assertFalse(world.field_198.contains(parachute));
		assertEquals(64.0, player.field_1601, 1e-9);
	}

	@Test
	void reloadRefillsTheGunFromTheAmmo() {
		class_124 ammo = new class_124(702);
		SdkGunItem gun = new SdkGunItem(703, 30, ammo, 40, "gun.reload");
		class_31 held = new class_31(gun, 1);
		// Main slot 0 is the held slot, since class_136 starts field_747 at 0. With no ammo
		// anywhere, reloading does nothing.
		player.field_519.field_745[0] = held;
		receive(new ReloadPacket());
		assertTrue(world.sounds.isEmpty());

		player.field_519.field_745[9] = new class_31(ammo, 2);
		receive(new ReloadPacket());
		assertTrue(world.sounds.isEmpty(), "a full gun is not reloaded");
		// At 12 the gun is not full, so reloading sets it to 0, takes one of the two ammo items,
		// stores the 40-tick wait and plays the sound.
		held.field_750 = 12;
		receive(new ReloadPacket());
		assertEquals(0, held.field_750);
		assertEquals(1, player.field_519.field_745[9].field_751);
		assertEquals(40, mod_SdkBase.reloadTimes.get(player));
		assertEquals("gun.reload", world.sounds.get(0).name());

		held.field_750 = 5;
		receive(new ReloadPacket());
		assertEquals(5, held.field_750, "nothing while reloading");
		mod_SdkBase.reloadTimes.remove(player);
		// Called directly once the wait is cleared, this uses the last ammo item and leaves slot 9
		// null, so the next packet has nothing to load.
		mod_SdkBase.handleReload(world, player, true);
		assertNull(player.field_519.field_745[9]);
		mod_SdkBase.reloadTimes.remove(player);
		held.field_750 = 5;
		receive(new ReloadPacket());
		assertEquals(5, held.field_750, "nothing without ammo");
	}

	static class Plane extends Start.Vehicle implements WW2Plane {
		Plane(class_18 world) {
			super(world);
		}

		public void emergencyKey(class_54 player) {
			calls += "emergency ";
		}
	}

	@Test
	void controlsAndKeysReachTheRiddenVehicle() {
		// The player rides nothing yet, so these packets reach no vehicle; car.calls shows that
		// none of them arrived.
		receive(new ControlsPacket(true, false, false, true, false, false, true));
		receive(new KeyboardPacket(1));
		Start.Vehicle car = new Start.Vehicle(world);
		player.method_1376(car);
		receive(new ControlsPacket(true, false, false, true, false, false, true));
		// Seven keys add five entries, so two keys record nothing on a plain Start.Vehicle; the
		// plane shows key 6 reaching emergencyKey on a WW2Plane.
		for (int key = 1; key <= 7; key++) {
			receive(new KeyboardPacket(key));
		}
		assertEquals("truefalsefalsetruefalsefalsetruereload exit inventory bomb rocket ", car.calls);
		Plane plane = new Plane(world);
		player.method_1376(plane);
		receive(new KeyboardPacket(6));
		assertEquals("emergency ", plane.calls);
	}

	@Test
	void soundsGoToAllOrAllButOne() {
		class_69 other = (class_69) Start.player(world, "Other", 64);
		SdkPacketHelper.sendSoundAll(world, 1, 2, 3, "boom", 2.0F, 1.0F);
		assertEquals(1, player.connection.sent.size());
		assertEquals(1, other.connection.sent.size());
		SdkPacketHelper.sendSoundExcept(world, player, 1, 2, 3, "boom", 2.0F, 1.0F);
		assertEquals(1, player.connection.sent.size());
		assertEquals(2, other.connection.sent.size());
		assertInstanceOf(CoordSoundPacket.class, PacketHelper.read(other.connection.sent.get(1)));
	}
}
