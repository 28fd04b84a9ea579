package net.minecraft;

/** Stand-in for the world of a client connected to a server. */
public class class_454 extends class_18 {

	public class_454() {
		field_180 = true;
	}

	/** The entity with that id. */
	public class_57 method_1496(int id) {
		for (Object entity : field_198) {
			if (((class_57) entity).field_1591 == id) {
				return (class_57) entity;
			}
		}
		return null;
	}
}
