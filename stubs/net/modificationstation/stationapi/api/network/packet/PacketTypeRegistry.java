package net.modificationstation.stationapi.api.network.packet;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for StationAPI's packet type registry: an id for each type, and a type for each id. */
public class PacketTypeRegistry {

	static final Map<String, PacketType<?>> TYPES = new HashMap<>();
	static final Map<PacketType<?>, String> IDS = new HashMap<>();

	public static void register(String namespace, String name, PacketType<?> type) {
		String id = namespace + ":" + name;
		TYPES.put(id, type);
		IDS.put(type, id);
	}
}
