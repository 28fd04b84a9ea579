package net.modificationstation.stationapi.api.network.packet;

import java.util.function.Supplier;

import net.minecraft.class_169;

/** Stand-in for StationAPI's packet type: which way it may cross, and how to make an empty one. */
public class PacketType<T> {

	public final boolean clientBound;
	public final boolean serverBound;
	final Supplier<T> factory;

	private PacketType(boolean clientBound, boolean serverBound, Supplier<T> factory) {
		this.clientBound = clientBound;
		this.serverBound = serverBound;
		this.factory = factory;
	}

	public static <T extends class_169 & ManagedPacket<T>> Builder<T> builder(boolean clientBound, boolean serverBound, Supplier<T> factory) {
		return new Builder<>(new PacketType<>(clientBound, serverBound, factory));
	}

	public record Builder<T>(PacketType<T> type) {
		public PacketType<T> build() {
			return type;
		}
	}
}
