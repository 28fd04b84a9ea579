package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's player renderer: draws (records) a player's name tag. */
public class class_86 {

	public final List<String> nameTags = new ArrayList<>();

	public void render(class_54 player, double x, double y, double z) {
		method_340(player, x, y, z);
	}

	/** Draws the name tag. */
	protected void method_340(class_54 player, double x, double y, double z) {
		nameTags.add(player.field_528);
	}
}
