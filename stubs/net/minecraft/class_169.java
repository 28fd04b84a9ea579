package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** Stand-in for the game's packet: read, write, apply on a connection, size. */
public abstract class class_169 {

	public abstract void method_806(DataInputStream stream);

	public abstract void method_807(DataOutputStream stream);

	public abstract void method_808(class_240 networkHandler);

	public abstract int method_798();
}
