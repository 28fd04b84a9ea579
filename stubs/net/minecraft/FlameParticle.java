package net.minecraft;

/** Stand-in for the game's flame particle. */
public class FlameParticle extends class_77 {
	public FlameParticle(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		super(world, x, y, z, velocityX, velocityY, velocityZ);
	}
}
