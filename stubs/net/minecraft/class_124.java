package net.minecraft;

/** Stand-in for the game's item: an id in the item table and a maximum damage (0: not damageable). */
public class class_124 {

	public static final class_124[] field_468 = new class_124[32000];

	public final int field_461;
	private int maxDamage;

	public class_124(int id) {
		field_461 = id;
		// Indexed by the id as given; the game's item stores and indexes 256 plus it.
		field_468[id] = this;
	}

	public int method_464() {
		return maxDamage;
	}

	public class_124 method_459(int damage) {
		maxDamage = damage;
		return this;
	}
}
