/*
 * A mutable pair of a long lastUse and an int lastMinecraftUse, both public so callers can update
 * them in place.
 */
package net.galvinix.sdk_api.utils;

public class SdkCustomUseDelayEntry {

	public long lastUse;
	public int lastMinecraftUse;

	public SdkCustomUseDelayEntry(long lastUse, int lastMinecraftUse) {
		this.lastUse = lastUse;
		this.lastMinecraftUse = lastMinecraftUse;
	}
	
}
