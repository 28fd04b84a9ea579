/*
 * SdkParticleFactory.addVanillaParticle makes one of these for the name "bubble", as
 * ClientJobsTest checks; position and velocity pass to the parent unchanged.
 */
package net.galvinix.sdk_api.particle.vanilla;

import net.minecraft.BubbleParticle;
import net.minecraft.class_18;

/**
 * Only forwards to the game's bubble particle.
 */
public class SdkBubbleParticle extends BubbleParticle {
    public SdkBubbleParticle(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
