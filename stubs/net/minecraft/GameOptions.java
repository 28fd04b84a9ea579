package net.minecraft;

/** Stand-in for the game's options: the GUI scale. */
public class GameOptions {
	/**
	 * Starts at 2 here; the game's options start at 0, the automatic scale.
	 */
	public int guiScale = 2;
}
