package net.minecraft;

/** Stand-in for the game's scaled resolution: the window size divided by the GUI scale. */
public class class_564 {

	private final int width;
	private final int height;

	public class_564(GameOptions options, int width, int height) {
		// The game also caps the scale so the result stays at least 320 by 240.
		this.width = width / options.guiScale;
		this.height = height / options.guiScale;
	}

	public int method_1857() {
		return width;
	}

	public int method_1858() {
		return height;
	}
}
