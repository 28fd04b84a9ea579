package net.galvinix.sdk_api.utils;

import net.minecraft.ArmorItem;
import net.minecraft.class_124;

/**
 * Jetpack, worn in the chest slot: its particles and sound, and the fuel it burns.
 */
public class SdkJetPackItem extends ArmorItem {

	public String particle1;
	public String particle2;
	public String sound;
	public class_124 jetFuel;
	/**
	 * A used-up jetFuel stack in the main inventory is replaced by one of these.
	 */
	public class_124 emptyFuel;

	public SdkJetPackItem(int id, String particle1, String particle2, String sound, class_124 jetFuel, class_124 emptyFuel) {
		// The 1 is the same as in SdkParachuteItem and SdkScubaItem, which are read from
		// field_746[2].
		super(id, 1);
		this.particle1 = particle1;
		this.particle2 = particle2;
		this.sound = sound;
		this.jetFuel = jetFuel;
		this.emptyFuel = emptyFuel;
	}
}
