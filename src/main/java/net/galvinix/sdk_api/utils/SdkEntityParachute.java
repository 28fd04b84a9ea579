package net.galvinix.sdk_api.utils;

import net.minecraft.class_18;
import net.minecraft.class_57;

/**
 * An open parachute: sinks at a fixed slow speed with its rider, who takes no fall distance, and
 * is gone once it reaches the ground or water.
 */
public class SdkEntityParachute extends class_57 {

	public static final double SINK_SPEED = 0.1D;

	public SdkEntityParachute(class_18 world) {
		super(world);
	}

	@Override
	public void method_1370() {
		// Set again before each super tick, so every tick starts from the same sink speed.
		field_1604 = -SINK_SPEED;
		super.method_1370();
		if (field_1594 != null) {
			field_1594.method_1340(field_1600, field_1601, field_1602);
			field_1594.field_1636 = 0;
		}
		if (SdkTools.onGroundOrInWater(field_1596, this)) {
			if (field_1594 != null) {
				// The rider is let off first, so it does not stay mounted on a removed entity.
				field_1594.method_1376(null);
			}
			method_1386();
		}
	}
}
