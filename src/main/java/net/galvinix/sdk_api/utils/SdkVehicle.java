/*
 * Declares a contract with no behaviour of its own: a setter for seven boolean input flags, key
 * handlers (two taking a class_54), and getters for health percentage, damage factors, names and
 * passenger gun use.
 */
package net.galvinix.sdk_api.utils;

import net.minecraft.class_54;

public interface SdkVehicle {

    /**
     * All seven flags arrive in one call, so an implementer receives the complete input state at
     * once rather than one flag at a time.
     */
    public void setControls(boolean forward, boolean backward, boolean left, boolean right, boolean up,
                            boolean down, boolean fire);

    public void reloadKey();

    public void exitKey(class_54 player);

    public void inventoryKey(class_54 player);

    public void bombKey();

    public void rocketKey();

    public int getPercentHealth();

    public float getArmorFactor();

    public float getDmgReduce();

    public float getDmgBroken();

    public String getAmmoName();

    public String getBombName();

    public boolean canPassengerUseGun();

}
