/*
 * Drives a world tick by tick and checks what the mod does for the player on each tick. This
 * covers the recoil returning to the view, the reload and flash timers, night-vision wear, jetpack
 * lift and fuel, scuba air, and damage split with a vehicle. JUnit makes a fresh instance for each
 * test, so each test gets a new world and player. The static timer maps in mod_SdkBase are keyed
 * by player, so entries from different tests do not clash.
 */
package net.galvinix.sdk_api.common;

import static org.junit.jupiter.api.Assertions.*;

import net.galvinix.sdk_api.Start;
import net.galvinix.sdk_api.ingame.mod_SdkBase;
import net.galvinix.sdk_api.utils.RecoilAccess;
import net.galvinix.sdk_api.utils.SdkJetPackItem;
import net.galvinix.sdk_api.utils.SdkNightVisionItem;
import net.galvinix.sdk_api.utils.SdkScubaItem;
import net.minecraft.Stat;
import net.minecraft.class_124;
import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;

import org.junit.jupiter.api.Test;

/** MixinPlayerBase's jobs on the player's tick, on both sides. */
class PlayerTickTest {

	final class_18 world = new class_18();
	final class_54 player = Start.player(world, "Steve", 64);
	final RecoilAccess access = (RecoilAccess) player;

	void ticks(int n) {
		for (int i = 0; i < n; i++) {
			world.tick();
		}
	}

	@Test
	void recoilRecovers() {
		// On each tick, pitch rises by a tenth of V and yaw falls by a tenth of H, and then both
		// lose that tenth: 10 and 1 become 9 and 0.9.
		access.setRecoilV(10);
		access.setRecoilH(1);
		ticks(1);
		assertEquals(1.0F, player.field_1607, 1e-6);
		assertEquals(-0.1F, player.field_1606, 1e-6);
		assertEquals(9.0, access.getRecoilV(), 1e-9);
		assertEquals(0.9, access.getRecoilH(), 1e-9);
		ticks(100);
		// Both reach exactly 0 rather than decaying forever, and by then the pitch has taken back
		// all 10 of V.
		assertEquals(0.0, access.getRecoilV());
		assertEquals(0.0, access.getRecoilH());
		assertEquals(10.0F, player.field_1607, 1e-4);

		// Without vertical recoil a negative H recovers by at least 0.25 a tick, toward 0.
		float yaw = player.field_1606;
		access.setRecoilH(-1);
		ticks(1);
		assertEquals(-0.75, access.getRecoilH(), 1e-9);
		assertEquals(yaw + 0.25F, player.field_1606, 1e-6);
		// From -0.75, three more ticks of 0.25 reach 0, well within the 10 ticks.
		ticks(10);
		assertEquals(0.0, access.getRecoilH());
	}

	@Test
	void deadPlayerLosesRecoilAndTimers() {
		access.setRecoilV(5);
		access.setRecoilH(2);
		mod_SdkBase.reloadTimes.put(player, 50);
		mod_SdkBase.flashTimes.put(player, 50);
		// Health 0 makes the player dead, and one tick then clears the recoil and both timers.
		player.field_1036 = 0;
		ticks(1);
		assertEquals(0.0, access.getRecoilV());
		assertEquals(0.0, access.getRecoilH());
		assertFalse(mod_SdkBase.reloadTimes.containsKey(player));
		assertFalse(mod_SdkBase.flashTimes.containsKey(player));
	}

	@Test
	void timersCountDownAndGo() {
		// The timers count down and are removed at 1: a timer of 2 becomes 1 after one tick, and a
		// timer of 1 is removed at once.
		mod_SdkBase.reloadTimes.put(player, 2);
		mod_SdkBase.flashTimes.put(player, 1);
		ticks(1);
		assertEquals(1, mod_SdkBase.reloadTimes.get(player));
		assertFalse(mod_SdkBase.flashTimes.containsKey(player));
		ticks(1);
		assertFalse(mod_SdkBase.reloadTimes.containsKey(player));
	}

	@Test
	void nightVisionWearsTheGogglesAndSwitchesOffWithoutThem() {
		// The goggles have durability 1, so the second damage breaks them.
		player.field_519.field_746[3] = new class_31(new SdkNightVisionItem(600, 1, "nvg.on", "nvg.off"), 1);
		access.setNightVisionOn(true);
		ticks(100);
		// The first damage comes on tick 101 and the second by tick 202, which empties the helmet
		// slot.
		assertEquals(0, player.field_519.field_746[3].field_750);
		ticks(1);
		assertEquals(1, player.field_519.field_746[3].field_750);
		ticks(101);
		assertNull(player.field_519.field_746[3]);
		assertTrue(access.getNightVisionOn());
		// The switch-off lags the broken goggles by one tick.
		ticks(1);
		assertFalse(access.getNightVisionOn());
	}

	@Test
	void jetPackLiftsWhileItBurnsFuel() {
		class_124 fuel = new class_124(610).method_459(1);
		class_124 empty = new class_124(611);
		player.method_1340(0, 80, 0);
		player.field_519.field_746[2] = new class_31(new SdkJetPackItem(612, "flame", "smoke", "jet", fuel, empty), 1);
		// The fuel item has max damage 1, so each fuel item takes two uses.
		player.field_519.field_745[5] = new class_31(fuel, 1);
		access.setJetPackReady(true);
		ticks(1);
		// Gravity takes the vertical speed to -0.0784, the jetpack adds 0.12.
		assertEquals(-0.0784 + 0.12, player.field_1604, 1e-9);
		// Thrust also resets the fall distance to 0.
		assertEquals(0.0F, player.field_1636);
		assertEquals(1, player.field_1616.method_1501(27));
		assertEquals(64, world.particles.size());
		assertEquals(32, world.particles.stream().filter(p -> p.name().equals("flame")).count());
		assertEquals(1, world.sounds.size());
		// One tick of thrust uses the fuel once, taking its damage from 0 to 1.
		assertEquals(1, player.field_519.field_745[5].field_750);

		player.field_1604 = 0.2;
		ticks(1);
		// Starting from 0.2, the tick ends at 0.23, less than 0.2 plus the full 0.12 lift.
		assertEquals(0.23, player.field_1604, 1e-9);
		// Two uses wore the fuel out; it became the empty item and there is no lift any more.
		assertEquals(611, player.field_519.field_745[5].field_753);
		int particles = world.particles.size();
		ticks(1);
		// Out of fuel it stays ready, with no lift, particles or sound until it is fuelled again.
		assertTrue(player.field_1604 < 0.23 && access.getJetPackReady());
		assertEquals(0, player.field_1616.method_1501(27));
		assertEquals(particles, world.particles.size());
		player.field_519.field_745[5] = new class_31(fuel, 7);
		// A full stack of 7 refuels it; its second sound comes only on the 14th tick after
		// refuelling.
		ticks(13);
		assertEquals(1, world.sounds.size());
		ticks(1);
		assertEquals(2, world.sounds.size());

		// The seven fuel items last those 14 ticks; then it falls onto the ground.
		player.method_1340(0, 64, 0);
		player.field_1604 = 0;
		// The 14 uses of the seven fuel items are gone by now, so these two ticks fall onto the
		// ground at 64, where the ready flag clears.
		ticks(2);
		assertFalse(access.getJetPackReady());
		assertEquals(0, player.field_1616.method_1501(27));
	}

	@Test
	void scubaRefillsAirOnlyWhenLow() {
		// The air is refilled only when more than 26 is missing: 26 is left alone, while 27 fills
		// it to max and costs the scuba one damage.
		player.field_1614 = player.field_1648 - 26;
		player.field_519.field_746[2] = new class_31(new SdkScubaItem(620, 10), 1);
		ticks(1);
		assertEquals(player.field_1648 - 26, player.field_1614);
		player.field_1614 = player.field_1648 - 27;
		ticks(1);
		assertEquals(player.field_1648, player.field_1614);
		assertEquals(1, player.field_519.field_746[2].field_750);
		player.field_519.field_746[2] = null;
		// Without scuba gear, low air is neither refilled nor lowered on this tick.
		player.field_1614 = 10;
		ticks(1);
		assertEquals(10, player.field_1614);
	}

	@Test
	void vehicleTakesPartOfTheDamage() {
		Start.Vehicle tank = new Start.Vehicle(world);
		player.method_1376(tank);
		// Each case is vehicle health and the damage the player takes from a hit of 5; the
		// expected 2 and 10 match 5×0.5=2.5 cut to 2 and 5×2.0, the vehicle's getDmgReduce and
		// getDmgBroken values.
		int[][] cases = {{100, 2}, {5, 10}, {0, 5}};
		for (int[] c : cases) {
			tank.health = c[0];
			player.field_1036 = 20;
			assertTrue(player.method_1355(null, 5));
			assertEquals(20 - c[1], player.field_1036, "vehicle health " + c[0]);
		}
		// While riding, damage taken is not added to the stats; once the player dismounts, the
		// full 5 lands and is counted.
		assertNull(player.stats.get(Stat.DAMAGE_TAKEN));
		player.method_1376(null);
		player.field_1036 = 20;
		player.method_1355(null, 5);
		assertEquals(15, player.field_1036);
		assertEquals(5, player.stats.get(Stat.DAMAGE_TAKEN));
	}
}
