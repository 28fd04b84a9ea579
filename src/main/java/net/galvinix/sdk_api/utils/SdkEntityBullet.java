package net.galvinix.sdk_api.utils;

import net.minecraft.class_18;
import net.minecraft.class_57;

/**
 * A bullet; timeInAir counts its ticks, so a bullet that is no longer ticked keeps its count.
 */
public class SdkEntityBullet extends class_57 {

	public int timeInAir;

	public SdkEntityBullet(class_18 world) {
		super(world);
	}

	@Override
	public void method_1370() {
		super.method_1370();
		// Counted after super's tick, so only ticks that actually run add one.
		timeInAir++;
	}
}
