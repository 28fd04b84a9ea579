package net.minecraft;

/** Stand-in for the game's item stack: item id, count and damage. */
public class class_31 {

	public int field_751;
	public int field_753;
	public int field_750;

	public class_31(class_124 item, int count) {
		field_753 = item.field_461;
		field_751 = count;
	}

	public class_124 method_694() {
		return class_124.field_468[field_753];
	}

	/** Takes damage; past the item's maximum the stack is worn out and loses one from its count. */
	public void method_691(int amount, class_57 holder) {
		// The game's stack takes damage only when its item can be damaged.
		field_750 += amount;
		if (field_750 > method_694().method_464()) {
			field_751--;
			field_750 = 0;
		}
	}
}
