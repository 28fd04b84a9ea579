package net.galvinix.sdk_api.utils;

import net.minecraft.class_124;

/**
 * A gun: its stack damage counts the rounds fired, so the max damage is the magazine size.
 */
public class SdkGunItem extends class_124 {

	public class_124 ammo;
	public int reloadTime;
	public String reloadSound;

	public SdkGunItem(int id, int magazine, class_124 ammo, int reloadTime, String reloadSound) {
		super(id);
		// With magazine 8, eight shots take field_750 from 0 to 8. handleReload sets it back to 0.
		method_459(magazine);
		this.ammo = ammo;
		this.reloadTime = reloadTime;
		this.reloadSound = reloadSound;
	}
}
