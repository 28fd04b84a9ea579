package net.minecraft;

/** Stand-in for the game's living entity: health, body yaw and gravity. */
public class class_127 extends class_57 {

	public int field_1036 = 20;
	public float field_1012;

	public class_127(class_18 world) {
		super(world);
	}

	@Override
	public void method_1370() {
		super.method_1370();
		if (field_1595 == null) {
			field_1604 = (field_1604 - 0.08D) * 0.98D;
		}
	}

	@Override
	public boolean method_1318() {
		return super.method_1318() && field_1036 > 0;
	}

	@Override
	public boolean method_1355(class_57 source, int amount) {
		// Every hit lands and returns true; the game also refuses hits during its hurt cooldown.
		field_1036 -= amount;
		return true;
	}
}
