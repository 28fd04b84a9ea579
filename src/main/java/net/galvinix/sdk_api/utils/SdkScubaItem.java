package net.galvinix.sdk_api.utils;

import net.minecraft.ArmorItem;
import net.minecraft.class_31;
import net.minecraft.class_54;

/**
 * Scuba gear, worn in the chest slot.
 */
public class SdkScubaItem extends ArmorItem {

	public SdkScubaItem(int id, int durability) {
		super(id, 1);
		method_459(durability);
	}

	// The chest stack takes one damage (worn out, the slot empties); false when it holds no scuba item.
	public boolean damageScubaItem(class_54 p, SdkScubaItem item) {
		class_31 itemstack = p.field_519.field_746[2];
		// A jetpack or parachute in the same slot is never worn down here.
		if (itemstack == null || !(itemstack.method_694() instanceof SdkScubaItem)) {
			return false;
		}
		// A scuba stack worn out leaves the chest slot empty. The caller gets true even then.
		itemstack.method_691(1, p);
		if (itemstack.field_751 <= 0) {
			p.field_519.field_746[2] = null;
		}
		return true;
	}
}
