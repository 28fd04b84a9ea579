package net.modificationstation.stationapi.api.entity.player;

import net.minecraft.class_240;
import net.minecraft.class_54;

/** Stand-in for StationAPI's player helper: the player on this side of a connection. */
public class PlayerHelper {
	public static class_54 getPlayerFromPacketHandler(class_240 networkHandler) {
		return networkHandler.player;
	}
}
