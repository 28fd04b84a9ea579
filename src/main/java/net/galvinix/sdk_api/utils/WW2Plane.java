/*
 * Declares a single method, emergencyKey, which implementers receive with a class_54 argument.
 */
package net.galvinix.sdk_api.utils;

import net.minecraft.class_54;

public interface WW2Plane {

        public void emergencyKey(class_54 player);

    }
