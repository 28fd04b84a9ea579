package net.minecraft;

/** Stand-in for the game's explosion particle. */
public class ExplosionParticle extends class_77 {
	public ExplosionParticle(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		super(world, x, y, z, velocityX, velocityY, velocityZ);
	}
}
