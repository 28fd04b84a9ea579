/*
 * Three key callbacks for an implementer; each receives a class_54, and inventoryAtvKey also
 * receives the Minecraft instance.
 */
package net.galvinix.sdk_api.utils;

import net.minecraft.class_54;
import net.minecraft.client.Minecraft;

public interface SdkAtvCar {

	void altFireKey(class_54 player);

	void inventoryAtvKey(Minecraft game, class_54 player);

	void exitKey(class_54 player);
	
}
