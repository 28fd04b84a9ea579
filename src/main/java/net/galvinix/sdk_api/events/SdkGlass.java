package net.galvinix.sdk_api.events;

/**
 * The mod's settings, changed in place by whoever configures the mod.
 */
public class SdkGlass {

	/**
	 * One shared instance, so a change to a field is seen by every reader.
	 */
	public static SdkGlass sdk_apiGlass = new SdkGlass();

	// Ticks of one frozen-bullet sweep cycle on the server.
	public int optymalizationInterval = 100;

	public boolean printServDebug = false;

	public boolean render_playerNames = true;
}
