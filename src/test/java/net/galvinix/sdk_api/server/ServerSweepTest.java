/*
 * Drives the server's own tick and checks two sweeps of mod_SdkServer. One kills bullets that have
 * stopped, on the 100-tick cleanInterval. The other drops use-delay entries whose time lies too
 * far from world time, once every 1200 ticks.
 */
package net.galvinix.sdk_api.server;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.galvinix.sdk_api.Start;
import net.galvinix.sdk_api.events.SdkGlass;
import net.galvinix.sdk_api.ingame.mod_SdkBase;
import net.galvinix.sdk_api.ingame.mod_SdkServer;
import net.galvinix.sdk_api.utils.SdkCustomUseDelayEntry;
import net.galvinix.sdk_api.utils.SdkEntityBullet;
import net.minecraft.class_18;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** mod_SdkServer's sweeps, run by the server's own tick. */
class ServerSweepTest {

	final MinecraftServer server = Start.server();
	final class_18 world = server.method_2157(0);

	/**
	 * This is a do-while, so it ticks at least once; called when the counter already has the
	 * phase, it runs a whole interval.
	 */
	void tickUntil(int interval, int phase) {
		do {
			server.method_2166();
		} while (server.field_2844 % interval != phase);
	}

	SdkEntityBullet fire(double x, double speed) {
		SdkEntityBullet bullet = new SdkEntityBullet(world);
		bullet.method_1340(x, 100, 5000);
		bullet.field_1603 = speed;
		world.method_210(bullet);
		return bullet;
	}

	String tickCapturingOutput(int interval, int phase) {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			tickUntil(interval, phase);
		} finally {
			System.setOut(out);
		}
		return captured.toString();
	}

	@Test
	void frozenBulletsAreKilled() {
		assertEquals(100, mod_SdkServer.cleanInterval);
		// The player shares the bullets' z of 5000, so bullets fired at x 1 and -1 lie within
		// VIEW_RANGE, the range in which class_18.tick runs entities.
		server.connect("Gunner", 0, 64, 5000);
		tickUntil(100, 91);
		SdkEntityBullet flying = fire(1, 0.05);
		SdkEntityBullet frozen = fire(-1, -4);
		// Fired at phase 91, the first two bullets fly past 0 to phase 55; young then joins them,
		// and all reach phase 81, the tick whose sweep is captured.
		tickUntil(100, 55);
		// x 1000 is out of that range, so young is not ticked and its timeInAir stays as set by
		// hand.
		SdkEntityBullet young = fire(1000, 0);
		young.timeInAir = 5;
		SdkGlass.sdk_apiGlass.printServDebug = true;
		String printed = tickCapturingOutput(100, 81);
		SdkGlass.sdk_apiGlass.printServDebug = false;

		assertEquals("(Sdk_Optymalization) Frozen Bullets Killed: 1", printed.strip());
		assertTrue(frozen.field_1630);
		assertFalse(flying.field_1630);
		assertFalse(young.field_1630);
		assertTrue(world.field_198.contains(young));

		// Once it has been in the air long enough, the next cycle kills it too, saying nothing with debug off.
		young.timeInAir = 21;
		assertEquals("", tickCapturingOutput(100, 81));
		assertTrue(young.field_1630);
		assertFalse(flying.field_1630);
	}

	@Test
	void oldUseDelaysAreDropped() {
		tickUntil(1200, 1179);
		if (server.field_2844 < 1200) {
			tickUntil(1200, 1179);
		}
		long now = world.method_256();
		mod_SdkBase.entUses.put("old", new SdkCustomUseDelayEntry(now - 1300, 0));
		mod_SdkBase.entUses.put("ahead", new SdkCustomUseDelayEntry(now + 1300, 0));
		mod_SdkBase.entUses.put("recent", new SdkCustomUseDelayEntry(now - 1100, 0));
		// This single tick after phase 1179 is the sweep: the entries 1300 behind and 1300 ahead
		// of world time go, and the one 1100 behind stays.
		server.method_2166();
		assertEquals(java.util.Set.of("recent"), mod_SdkBase.entUses.keySet());
		mod_SdkBase.entUses.put("old", new SdkCustomUseDelayEntry(now - 5000, 0));
		// Put back after the sweep, old outlasts the whole cycle up to 1179 and goes only on the
		// tick after it.
		tickUntil(1200, 1179);
		assertTrue(mod_SdkBase.entUses.containsKey("old"), "once per cycle, at its tick");
		server.method_2166();
		assertFalse(mod_SdkBase.entUses.containsKey("old"));
	}
}
