/*
 * Checks the client-side jobs against the running client. Particles are made through
 * SdkParticleFactory and read back from the client's particle list. The blood particle's drawing,
 * motion and lifetime are stepped by hand. Name-tag rendering is checked against the
 * render_playerNames setting and the client-player test.
 */
package net.galvinix.sdk_api.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.galvinix.sdk_api.Start;
import net.galvinix.sdk_api.events.SdkGlass;
import net.galvinix.sdk_api.particle.SdkBloodParticle;
import net.galvinix.sdk_api.particle.SdkBloodSplashParticle;
import net.galvinix.sdk_api.particle.SdkParticleFactory;
import net.galvinix.sdk_api.particle.vanilla.*;
import net.galvinix.sdk_api.utils.SdkToolsRender;
import net.minecraft.class_18;
import net.minecraft.class_54;
import net.minecraft.class_67;
import net.minecraft.class_77;
import net.minecraft.class_86;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/** Particles, name tags and the client-player check. */
class ClientJobsTest {

	/**
	 * Start.client makes the game once, so every test shares one client and its particle list.
	 */
	final Minecraft minecraft = Start.client();
	final class_18 world = new class_18();
	/**
	 * Holds a reference to the game's own list, so it sees each particle the factory adds.
	 */
	final List<class_77> added = minecraft.field_2808.particles;

	class_77 add(boolean sdk, String name) {
		// Emptied first, so index 0 is the particle made by this call and not one left by an
		// earlier call.
		added.clear();
		if (sdk) {
			SdkParticleFactory.addSdkParticle(world, name, 1, 2, 3, 0, 0.1, 0);
		} else {
			SdkParticleFactory.addVanillaParticle(world, name, 1, 2, 3, 0, 0.1, 0);
		}
		// Null means the factory made nothing for that name in that family.
		return added.isEmpty() ? null : added.get(0);
	}

	@Test
	void particleNamesMakeTheirParticles() {
		// The smoke names differ only in the scale argument: 1.0 for "smoke", 2.5 for
		// "largesmoke".
		assertEquals(1.0F, ((SdkFireSmokeParticle) add(false, "smoke")).field_2640);
		assertEquals(2.5F, ((SdkFireSmokeParticle) add(false, "largesmoke")).field_2640);
		assertInstanceOf(SdkFlameParticle.class, add(false, "flame"));
		assertInstanceOf(SdkExplosionParticle.class, add(false, "explode"));
		assertInstanceOf(SdkSplashParticle.class, add(false, "splash"));
		assertInstanceOf(SdkBubbleParticle.class, add(false, "bubble"));
		assertInstanceOf(SdkRedDustParticle.class, add(false, "reddust"));
		// The two families keep separate names: "blood" exists only in the sdk family, and "smoke"
		// only in the vanilla one.
		assertNull(add(false, "blood"));

		assertInstanceOf(SdkBloodParticle.class, add(true, "blood"));
		class_77 splash = add(true, "redsplash");
		assertInstanceOf(SdkBloodSplashParticle.class, splash);
		assertTrue(splash.field_2642 > 0 && splash.field_2643 == 0 && splash.field_2644 == 0);
		assertNull(add(true, "smoke"));
	}

	@Test
	void bloodParticleLives() {
		SdkBloodParticle blood = new SdkBloodParticle(world, 0, 100, 0, 0.2, 0.1, -0.2);
		assertTrue(blood.field_2642 > 0 && blood.field_2643 == 0 && blood.field_2644 == 0);
		// Captured before drawing, since the later checks scale the draw argument and the tick
		// count by it.
		int life = blood.field_2639;
		assertTrue(life >= 1);

		// The second argument scales field_2640 linearly: 0 gives 0, life/64 gives 0.18, and twice
		// that gives 0.36.
		blood.method_2002(class_67.field_2054, 0, 0, 0, 0, 0, 0);
		assertEquals(0.0F, blood.field_2640);
		blood.method_2002(class_67.field_2054, life / 64.0F, 0, 0, 0, 0, 0);
		assertEquals(0.18F, blood.field_2640, 1e-5);
		blood.method_2002(class_67.field_2054, life / 32.0F, 0, 0, 0, 0, 0);
		assertEquals(0.36F, blood.field_2640, 1e-5);

		double vx = blood.field_1603, vy = blood.field_1604;
		blood.method_1370();
		// One tick moves the particle by its velocity and then multiplies the x velocity by 0.96.
		assertEquals(vx, blood.field_1600, 1e-9);
		assertEquals(100 + vy, blood.field_1601, 1e-9);
		assertEquals(vx * 0.96F, blood.field_1603, 1e-9);
		// With the tick above, this makes life ticks in all, and the particle is still alive; only
		// tick life+1 sets field_1630.
		for (int i = 1; i < life; i++) {
			blood.method_1370();
		}
		assertFalse(blood.field_1630);
		blood.method_1370();
		assertTrue(blood.field_1630);
	}

	@Test
	void nameTagsAndClientPlayer() {
		// Start.player makes this player the client's own, so isPlayerClient is true for it and
		// false for a separately built player.
		class_54 own = Start.player(world, "Steve", 64);
		class_54 other = new class_54(world, "Alex");
		assertTrue(SdkToolsRender.isPlayerClient(own));
		assertFalse(SdkToolsRender.isPlayerClient(other));

		class_86 renderer = new class_86();
		renderer.render(other, 0, 0, 0);
		// The setting lives on a static shared by all tests, so it is set back to true right after
		// the one render it should affect.
		SdkGlass.sdk_apiGlass.render_playerNames = false;
		renderer.render(own, 0, 0, 0);
		SdkGlass.sdk_apiGlass.render_playerNames = true;
		// Only the tag drawn while names were on is recorded; the client's own player, drawn with
		// names off, adds none.
		assertEquals(List.of("Alex"), renderer.nameTags);
	}
}
