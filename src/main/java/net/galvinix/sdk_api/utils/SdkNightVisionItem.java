package net.galvinix.sdk_api.utils;

import net.minecraft.ArmorItem;
import net.minecraft.class_31;
import net.minecraft.class_54;

/**
 * Night-vision goggles, worn in the helmet slot.
 */
public class SdkNightVisionItem extends ArmorItem {

	public String soundOn;
	public String soundOff;

	public SdkNightVisionItem(int id, int durability, String soundOn, String soundOff) {
		super(id, 0);
		method_459(durability);
		this.soundOn = soundOn;
		this.soundOff = soundOff;
	}

	// The helmet stack takes one damage; worn out, the slot empties.
	public void damageNvgItem(class_54 p, SdkNightVisionItem item) {
		class_31 itemstack = p.field_519.field_746[3];
		if (itemstack != null) {
			// The slot is emptied here when field_751 reaches 0. With durability 1, the tick test
			// sees the goggles gone on the second damage.
			itemstack.method_691(1, p);
			if (itemstack.field_751 <= 0) {
				p.field_519.field_746[3] = null;
			}
		}
	}
}
