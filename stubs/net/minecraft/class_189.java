package net.minecraft;

/** Stand-in for the game's math helper: sine and cosine. */
public class class_189 {

	public static float method_644(float radians) {
		// Exact Math.sin here; the game's helper reads a lookup table instead.
		return (float) Math.sin(radians);
	}

	public static float method_646(float radians) {
		return (float) Math.cos(radians);
	}
}
