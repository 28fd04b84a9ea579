package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/** Stand-in for the game's tessellator: collects textured vertices and draws them as GL quads. */
public class class_67 {

	public static final class_67 field_2054 = new class_67();

	private final List<double[]> vertices = new ArrayList<>();

	/** Starts quads. */
	public void method_1695() {
		vertices.clear();
	}

	/** A vertex with texture coordinates. */
	public void method_1688(double x, double y, double z, double u, double v) {
		vertices.add(new double[] {x, y, z, u, v});
	}

	/** Draws. */
	public void method_1685() {
		GL11.glBegin(GL11.GL_QUADS);
		for (double[] v : vertices) {
			GL11.glTexCoord2d(v[3], v[4]);
			GL11.glVertex3d(v[0], v[1], v[2]);
		}
		GL11.glEnd();
		vertices.clear();
	}
}
