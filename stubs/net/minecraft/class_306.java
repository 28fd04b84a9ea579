package net.minecraft;

/** Stand-in for the game's red dust particle. */
public class class_306 extends class_77 {
	public class_306(class_18 world, double x, double y, double z, float velocityX, float velocityY, float velocityZ) {
		super(world, x, y, z, velocityX, velocityY, velocityZ);
	}
}
