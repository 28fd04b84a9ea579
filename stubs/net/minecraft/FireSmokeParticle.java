package net.minecraft;

/** Stand-in for the game's fire smoke particle, with its scale. */
public class FireSmokeParticle extends class_77 {
	public FireSmokeParticle(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float scale) {
		super(world, x, y, z, velocityX, velocityY, velocityZ);
		field_2640 *= scale;
	}
}
