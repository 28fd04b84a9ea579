package net.minecraft;

/** Stand-in for the player's inventory: 36 main slots, 4 armour slots (3 head, 2 chest) and the selected slot. */
public class class_136 {

	public class_31[] field_745 = new class_31[36];
	public class_31[] field_746 = new class_31[4];
	public int field_747;

	/** The held stack. */
	public class_31 method_675() {
		// No range check here; the game gives null for a selected slot outside 0 to 8.
		return field_745[field_747];
	}

	/** The stack in an armour slot. */
	public class_31 method_693(int slot) {
		return field_746[slot];
	}
}
