package net.minecraft;

import java.util.Random;

/**
 * Stand-in for the game's entity: position and velocity, movement over the world's flat ground,
 * water below the world's water level, riding, tracked data and removal.
 */
public class class_57 {

	private static int nextId;

	public int field_1591 = nextId++;
	public class_18 field_1596;
	/** Passenger and vehicle. */
	public class_57 field_1594;
	public class_57 field_1595;
	/** Position of the last tick, position, velocity. */
	public double field_1597, field_1598, field_1599;
	public double field_1600, field_1601, field_1602;
	public double field_1603, field_1604, field_1605;
	/** Yaw and pitch. */
	public float field_1606, field_1607;
	public boolean field_1623;
	/** No clip: moves through the ground. */
	public boolean field_1642;
	public float field_1636;
	/** Air and its maximum. */
	public int field_1614 = 300;
	public int field_1648 = 300;
	/** Removed. */
	public boolean field_1630;
	public Random field_1644 = new Random();
	public DataTracker field_1616 = new DataTracker();

	public class_57(class_18 world) {
		field_1596 = world;
		method_1310();
	}

	/** Registers this entity's tracked data. */
	protected void method_1310() {
	}

	/** Sets the position. */
	public void method_1340(double x, double y, double z) {
		field_1597 = field_1600 = x;
		field_1598 = field_1601 = y;
		field_1599 = field_1602 = z;
	}

	public void method_1370() {
		field_1597 = field_1600;
		field_1598 = field_1601;
		field_1599 = field_1602;
		if (field_1595 != null) {
			if (field_1595.field_1630) {
				method_1376(null);
			} else {
				field_1600 = field_1595.field_1600;
				field_1601 = field_1595.field_1601;
				field_1602 = field_1595.field_1602;
			}
			return;
		}
		method_1371(field_1603, field_1604, field_1605);
	}

	/** Moves by the given amounts, stopping on the ground unless no clip is set. */
	public void method_1371(double dx, double dy, double dz) {
		// Flat ground only; the game's entity collides with the blocks of its world.
		field_1600 += dx;
		field_1601 += dy;
		field_1602 += dz;
		field_1623 = !field_1642 && field_1601 <= field_1596.groundY;
		if (field_1623) {
			field_1601 = field_1596.groundY;
			field_1604 = 0;
			field_1636 = 0;
		} else if (dy < 0) {
			field_1636 -= dy;
		}
	}

	/** In water. */
	public boolean method_1334() {
		// A fixed level here; the game checks the blocks the entity is in for water.
		return field_1601 < field_1596.waterY;
	}

	/** Starts riding the given entity; null, or the vehicle ridden now, gets off. */
	public void method_1376(class_57 vehicle) {
		if (field_1595 != null) {
			field_1595.field_1594 = null;
		}
		field_1595 = vehicle == field_1595 ? null : vehicle;
		if (field_1595 != null) {
			field_1595.field_1594 = this;
		}
	}

	public void method_1386() {
		field_1630 = true;
	}

	/** Alive. */
	public boolean method_1318() {
		return !field_1630;
	}

	/** Damage; a plain entity takes none. */
	public boolean method_1355(class_57 source, int amount) {
		return false;
	}
}
