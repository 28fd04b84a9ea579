/*
 * SdkParticleFactory.addVanillaParticle makes one of these for the name "flame", as ClientJobsTest
 * checks; position and velocity pass to the parent unchanged.
 */
package net.galvinix.sdk_api.particle.vanilla;

import net.minecraft.FlameParticle;
import net.minecraft.class_18;

/**
 * Only forwards to the game's flame particle.
 */
public class SdkFlameParticle extends FlameParticle {
    public SdkFlameParticle(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
