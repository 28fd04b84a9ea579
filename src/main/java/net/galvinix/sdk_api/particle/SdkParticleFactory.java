/*
 * Builds a particle from a name string and passes it to method_325 on field_2808 of the client
 * held in SdkToolsRender.minecraft. addVanillaParticle maps seven names to the SDK's vanilla-style
 * particles, and addSdkParticle maps two names to the SDK's blood particles. Names match exactly
 * and case-sensitively. An unmatched name spawns nothing, and a null name throws
 * NullPointerException from the string switch.
 */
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

public class SdkParticleFactory {

    /**
     * Position, velocity and world go straight to the chosen constructor.
     */
    public static void addVanillaParticle(class_18 world, String particle_name, double posX, double posY, double posZ, double velocityX, double velocityY, double velocityZ) {

        Minecraft minecraft = SdkToolsRender.minecraft;
        switch (particle_name) {
            // "smoke" and "largesmoke" build the same class and differ only in the final argument,
            // 1 versus 2.5.
            case "smoke":
                minecraft.field_2808.method_325(new SdkFireSmokeParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ, 1f));
                break;
            case "largesmoke":
                minecraft.field_2808.method_325(new SdkFireSmokeParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ, 2.5f));
                break;
            case "flame":
                minecraft.field_2808.method_325(new SdkFlameParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ));
                break;
            case "explode":
                minecraft.field_2808.method_325(new SdkExplosionParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ));
                break;
            case "splash":
                minecraft.field_2808.method_325(new SdkSplashParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ));
                break;
            case "bubble":
                minecraft.field_2808.method_325(new SdkBubbleParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ));
                break;
            case "reddust":
                // This constructor takes floats, so the three velocity values are narrowed from
                // double.
                minecraft.field_2808.method_325(new SdkRedDustParticle(world, posX, posY, posZ, (float) velocityX, (float) velocityY, (float) velocityZ));
                break;
        }
    }

    /**
     * The world is handed to the constructor, but the particle is always queued on the client's
     * field_2808.
     */
    public static void addSdkParticle(class_18 world, String particle_name, double posX, double posY, double posZ, double velocityX, double velocityY, double velocityZ) {
        Minecraft minecraft = SdkToolsRender.minecraft;
        switch (particle_name) {
            case "blood":
                minecraft.field_2808.method_325(new SdkBloodParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ));
                break;
            case "redsplash":
                minecraft.field_2808.method_325(new SdkBloodSplashParticle(world, posX, posY, posZ, velocityX, velocityY, velocityZ));
                break;
        }
    }
}
