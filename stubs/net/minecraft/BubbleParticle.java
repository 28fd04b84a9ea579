package net.minecraft;

/** Stand-in for the game's bubble particle. */
public class BubbleParticle extends class_77 {
	public BubbleParticle(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		super(world, x, y, z, velocityX, velocityY, velocityZ);
	}
}
