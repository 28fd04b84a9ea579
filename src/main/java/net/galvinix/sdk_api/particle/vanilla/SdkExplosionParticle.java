/*
 * SdkParticleFactory.addVanillaParticle makes one of these for the name "explode", as
 * ClientJobsTest checks; position and velocity pass to the parent unchanged.
 */
package net.galvinix.sdk_api.particle.vanilla;

import net.minecraft.ExplosionParticle;
import net.minecraft.class_18;

/**
 * Only forwards to the game's explosion particle.
 */
public class SdkExplosionParticle extends ExplosionParticle {
    public SdkExplosionParticle(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
