package net.minecraft;

/** Stand-in for the game's particle: colour, scale, age and lifetime, texture index. It is not drawn. */
public class class_77 extends class_57 {

	public int field_2635;
	public int field_2638;
	public int field_2639;
	public float field_2640 = 1.0F;
	public float field_2642 = 1.0F;
	public float field_2643 = 1.0F;
	public float field_2644 = 1.0F;

	public class_77(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		super(world);
		method_1340(x, y, z);
		field_1603 = velocityX;
		field_1604 = velocityY;
		field_1605 = velocityZ;
	}

	/** Renders; the renderer is not rebuilt, so nothing is drawn. */
	public void method_2002(class_67 tessellator, float partialTicks, float horizontalSize, float verticalSize, float depthSize, float widthOffset, float heightOffset) {
	}
}
