package net.minecraft;

/** Stand-in for the game's splash particle. */
public class SplashParticle extends class_77 {
	public SplashParticle(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		super(world, x, y, z, velocityX, velocityY, velocityZ);
	}
}
