/*
 * Gives class_306 an SDK name with a float-velocity constructor that forwards every argument
 * unchanged.
 */
package net.galvinix.sdk_api.particle.vanilla;

import net.minecraft.class_18;
import net.minecraft.class_306;

public class SdkRedDustParticle extends class_306 {
    public SdkRedDustParticle(class_18 world, double x, double y, double z, float velocityX, float velocityY, float velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
