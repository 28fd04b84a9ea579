package net.minecraft;

/** Stand-in for a player on the server, with the connection to its client. */
public class class_69 extends class_54 {

	public final class_240 connection = new class_240(this);

	public class_69(class_18 world, String name) {
		super(world, name);
	}
}
