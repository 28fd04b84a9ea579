package net.modificationstation.stationapi.api.network.packet;

import org.jetbrains.annotations.NotNull;

/** Stand-in for StationAPI's packet interface: a packet that knows its registered type. */
public interface ManagedPacket<T> {
	@NotNull
	PacketType<T> getType();
}
