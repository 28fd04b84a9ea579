package net.modificationstation.stationapi.api.network.packet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_169;
import net.minecraft.class_18;
import net.minecraft.class_240;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.minecraft.class_69;
import net.minecraft.client.Minecraft;

/**
 * Stand-in for StationAPI's packet helper. A packet crosses as bytes: its registered id, then what
 * its method_807 writes. The receiving connection reads them back (read) and runs the packet.
 */
public class PacketHelper {

	/** Client: to the server when connected; in single-player the packet is handled at once on the client. */
	public static void send(class_169 packet) {
		Minecraft minecraft = (Minecraft) FabricLoader.getInstance().getGameInstance();
		if (minecraft.connection != null) {
			minecraft.connection.sent.add(write(packet, false));
		} else {
			new class_240(minecraft.field_2806).receive(write(packet, false));
		}
	}

	/** Server: to one player's client. */
	public static void sendTo(class_54 player, class_169 packet) {
		((class_69) player).connection.sent.add(write(packet, true));
	}

	/** Server: to every player whose client tracks the entity, the entity itself among them. */
	public static void sendToAllTracking(class_57 entity, class_169 packet) {
		for (Object player : entity.field_1596.field_200) {
			if (class_18.inRange(entity, (class_57) player)) {
				sendTo((class_54) player, packet);
			}
		}
	}

	public static byte[] write(class_169 packet, boolean toClient) {
		PacketType<?> type = ((ManagedPacket<?>) packet).getType();
		String id = PacketTypeRegistry.IDS.get(type);
		if (id == null || !(toClient ? type.clientBound : type.serverBound)) {
			throw new IllegalStateException("packet type not registered for this way: " + packet.getClass().getName());
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeUTF(id);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		packet.method_807(out);
		return bytes.toByteArray();
	}

	public static class_169 read(byte[] data) {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		try {
			PacketType<?> type = PacketTypeRegistry.TYPES.get(in.readUTF());
			if (type == null) {
				throw new IllegalStateException("unregistered packet id");
			}
			class_169 packet = (class_169) type.factory.get();
			packet.method_806(in);
			return packet;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
