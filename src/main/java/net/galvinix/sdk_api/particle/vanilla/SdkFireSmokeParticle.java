package net.galvinix.sdk_api.particle.vanilla;

import net.minecraft.FireSmokeParticle;
import net.minecraft.class_18;

/**
 * Only forwards to the game's fire smoke particle; the last argument is its scale.
 */
public class SdkFireSmokeParticle extends FireSmokeParticle {
    /**
     * The scale ends up in field_2640: the tests expect 1.0 for "smoke" and 2.5 for "largesmoke".
     */
    public SdkFireSmokeParticle(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float scale) {
        super(world, x, y, z, velocityX, velocityY, velocityZ, scale);
    }
}
