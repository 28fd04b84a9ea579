package net.minecraft;

/** Stand-in for the client's own player. */
public class class_40 extends class_54 {
	public class_40(class_18 world, String name) {
		super(world, name);
	}
}
