/*
 * Zeroing field_2643 and field_2644 after the parent constructor leaves only field_2642 non-zero,
 * which ClientJobsTest checks for the "redsplash" particle.
 */
package net.galvinix.sdk_api.particle;

import net.minecraft.SplashParticle;
import net.minecraft.class_18;

/**
 * The game's splash particle, recoloured red.
 */
public class SdkBloodSplashParticle extends SplashParticle {
    /**
     * Java runs super first, so these writes replace whatever values the parent set for the two
     * fields.
     */
    public SdkBloodSplashParticle(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        field_2643 = 0.0F;
        field_2644 = 0.0F;
    }
}
