package net.galvinix.sdk_api.utils;

import net.minecraft.ArmorItem;
import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;

/**
 * Parachute, worn in the chest slot.
 */
public class SdkParachuteItem extends ArmorItem {

	public SdkParachuteItem(int id, int durability) {
		super(id, 1);
		method_459(durability);
	}

	// Only a player in the air, riding nothing, opens it: it rides a new parachute and the stack takes one damage.
	public void useParachute(class_31 stack, class_18 world, class_54 p) {
		// On the ground, in water or already riding, nothing happens. A repeated packet in the air
		// therefore spawns no second parachute.
		if (SdkTools.onGroundOrInWater(world, p) || p.field_1595 != null) {
			return;
		}
		SdkEntityParachute parachute = new SdkEntityParachute(world);
		parachute.method_1340(p.field_1600, p.field_1601, p.field_1602);
		// The parachute is in the world before the player mounts it.
		world.method_210(parachute);
		p.method_1376(parachute);
		stack.method_691(1, p);
		if (stack.field_751 <= 0) {
			p.field_519.field_746[2] = null;
		}
	}
}
