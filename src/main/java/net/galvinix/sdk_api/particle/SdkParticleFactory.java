package net.galvinix.sdk_api.particle;

import net.galvinix.sdk_api.particle.vanilla.SdkBubbleParticle;
import net.galvinix.sdk_api.particle.vanilla.SdkExplosionParticle;
import net.galvinix.sdk_api.particle.vanilla.SdkFireSmokeParticle;
import net.galvinix.sdk_api.particle.vanilla.SdkFlameParticle;
import net.galvinix.sdk_api.particle.vanilla.SdkRedDustParticle;
import net.galvinix.sdk_api.particle.vanilla.SdkSplashParticle;
import net.galvinix.sdk_api.utils.SdkToolsRender;
import net.minecraft.class_18;
import net.minecraft.client.Minecraft;

/**
 * Maps particle names to particle instances and passes them to minecraft.field_2808.method_325.
 */
public class SdkParticleFactory {

    public static void addVanillaParticle(class_18 world, String particle_name, double posX, double posY, double posZ, double velocityX, double velocityY, double velocityZ) {

        // SdkToolsRender.minecraft is dereferenced below, so it must be set before any particle is
        // added.
        Minecraft minecraft = SdkToolsRender.minecraft;
        // A null name throws NullPointerException in a String switch, and an unknown name adds
        // nothing.
        switch (particle_name) {
            case "smoke":
                SdkFireSmokeParticle sdkfiresmokeParticle = new SdkFireSmokeParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ, 1f);
                minecraft.field_2808.method_325(sdkfiresmokeParticle);
                break;
            case "largesmoke":
                // "largesmoke" differs from "smoke" only by the 2.5f scale argument.
                SdkFireSmokeParticle sdkbigfiresmokeParticle = new SdkFireSmokeParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ, 2.5f);
                minecraft.field_2808.method_325(sdkbigfiresmokeParticle);
                break;
            case "flame":
                SdkFlameParticle sdkflameParticle = new SdkFlameParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ);
                minecraft.field_2808.method_325(sdkflameParticle);
                break;
            case "explode":
                SdkExplosionParticle sdkexplosionParticle = new SdkExplosionParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ);
                minecraft.field_2808.method_325(sdkexplosionParticle);
                break;
            case "splash":
                SdkSplashParticle sdksplashParticle = new SdkSplashParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ);
                minecraft.field_2808.method_325(sdksplashParticle);
                break;
            case "bubble":
                SdkBubbleParticle sdkbubbleParticle = new SdkBubbleParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ);
                minecraft.field_2808.method_325(sdkbubbleParticle);
                break;
            case "reddust":
                // This constructor takes floats, so the double velocities are narrowed here.
                SdkRedDustParticle sdkredDustParticle = new SdkRedDustParticle(world, posX, posY, posZ, (float) velocityX, (float) velocityY, (float) velocityZ);
                minecraft.field_2808.method_325(sdkredDustParticle);
                break;
        }
    }

    /**
     * These names are separate from the vanilla set, with the same null and unknown-name
     * behaviour.
     */
    public static void addSdkParticle(class_18 world, String particle_name, double posX, double posY, double posZ, double velocityX, double velocityY, double velocityZ) {
        Minecraft minecraft = SdkToolsRender.minecraft;
        switch (particle_name) {
            case "blood":
                SdkBloodParticle sdkbloodParticle = new SdkBloodParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ);
                minecraft.field_2808.method_325(sdkbloodParticle);
                break;
            case "redsplash":
                SdkBloodSplashParticle sdkbloodsplashParticle = new SdkBloodSplashParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ);
                minecraft.field_2808.method_325(sdkbloodsplashParticle);
                break;
        }
    }
}
