/*
 * Spawns a short-lived particle whose field_2642, field_2643 and field_2644 values, start size and
 * lifetime field_2639 are randomized once in the constructor. method_2002 grows the drawn size
 * from zero up to startScale. method_1370 moves the particle each tick and calls method_1386 once
 * the age counter field_2638 reaches field_2639.
 */
package net.galvinix.sdk_api.particle;

import net.minecraft.class_18;
import net.minecraft.class_67;
import net.minecraft.class_77;

public class SdkBloodParticle extends class_77 {

    float startScale;

    public SdkBloodParticle(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);

        // A zero here would stay zero through the scaling below, so it is lifted to 1 first.
        if (field_2642 == 0.0F) {
            field_2642 = 1.0F;
        }
        field_2644 = 0.0F;
        field_2643 = 0.0F;
        // Each velocity component gets a random nudge in [-0.01, 0.01) on top of the given value.
        field_1603 = velocityX + (float) (Math.random() * 2D - 1.0D) * 0.01F;
        field_1604 = velocityY + (float) (Math.random() * 2D - 1.0D) * 0.01F;
        field_1605 = velocityZ + (float) (Math.random() * 2D - 1.0D) * 0.01F;
        float brightness = (float) Math.random() * 0.4F + 0.6F;
        
        // Each of the three values is multiplied by a factor in [0.8, 1.0) and by the shared
        // brightness in [0.6, 1.0). Because field_2643 and field_2644 were just zeroed, they stay
        // 0, and field_2642 ends between 0.48 and 1.0 of its prior value.
        field_2642 = ((float) (Math.random() * 0.2F) + 0.8F) * field_2642 * brightness;
        field_2643 = ((float) (Math.random() * 0.2F) + 0.8F) * field_2643 * brightness;
        field_2644 = ((float) (Math.random() * 0.2F) + 0.8F) * field_2644 * brightness;
        // Size is cut to 60% and then squared, so 1.0 becomes 0.36, which is kept in startScale.
        field_2640 *= 0.60F;
        field_2640 = field_2640 * field_2640;
        startScale = field_2640;
        // The base is 8 divided by a value in [0.2, 1.0), giving 8 to 40 ticks, then scaled by
        // half the squared size. With a base of 20 and a size of 0.36 this is (int) 3.6 = 3.
        field_2639 = (int) (8D / (Math.random() * 0.80D + 0.20D));
        field_2639 = (int) (field_2639 * field_2640 * 0.5F);
        field_1642 = false;

    }


    public void method_2002(class_67 tessellator, float partialTicks, float horizontalSize, float verticalSize, float depthSize, float widthOffset, float heightOffset) {
        // This is the elapsed share of life multiplied by 32, then clamped to [0, 1], so the size
        // ramps up over the first 1/32 of life and then holds. For example, age 0, partialTicks
        // 0.5 and lifetime 16 give 1.0.
        float scaleFactor = (field_2638 + partialTicks ) / field_2639 * 32.0F;
        
        if (scaleFactor < 0.0F) {
            scaleFactor = 0.0F;
        }
        if (scaleFactor > 1.0F) {
            scaleFactor = 1.0F;
        }
        
        field_2640 = startScale * scaleFactor;
        super.method_2002(tessellator, partialTicks, horizontalSize, verticalSize, depthSize, widthOffset, heightOffset);
    }

    public void method_1370() {
        // Copies field_1600 to field_1602 into field_1597 to field_1599 before the move, so the
        // check after method_1371 compares against them.
        field_1597 = field_1600;
        field_1598 = field_1601;
        field_1599 = field_1602;

        // Age is compared before it is incremented, and the rest of the tick still runs after
        // method_1386.
        if (field_2638++ >= field_2639) {
            method_1386();
        }
        // Counts from 7 down toward 0 over the lifetime; for example, age 4 of 8 gives 7 - 32/8 =
        // 3.
        field_2635 = 7 - (field_2638 * 8) / field_2639;

        method_1371(field_1603, field_1604, field_1605);
 
        // If the move left field_1601 unchanged, field_1603 and field_1605 are raised by 10%.
        if (field_1601 == field_1598) {
            field_1603 *= 1.1D;
            field_1605 *= 1.1D;
        }

        // All three components decay by 4% per tick, and by a further 30% on two of them when
        // field_1623 is set.
        field_1603 *= 0.96F;
        field_1604 *= 0.96F;
        field_1605 *= 0.96F;

        if (field_1623) {
            field_1603 *= 0.7F;
            field_1605 *= 0.7F;
        }

    }

}
