/*
 * Sends a sound name, a position and a volume and pitch, and on the client plays that sound at the
 * position rather than at an entity. method_807 and method_806 write and read in the same order,
 * and method_808 picks the client or server handler by the loader's environment type.
 */
package net.galvinix.sdk_api.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.class_169;
import net.minecraft.class_240;
import net.minecraft.class_40;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;

import org.jetbrains.annotations.NotNull;

public class CoordSoundPacket extends class_169 implements ManagedPacket<CoordSoundPacket> {

	public static final PacketType<CoordSoundPacket> TYPE = PacketType.builder(true, true, CoordSoundPacket::new).build();

	private String soundToPlay;
	private double x;
	private double y;
	private double z;
	private float volume;
	private float pitch;

	public CoordSoundPacket() {}

	public CoordSoundPacket(String soundName, double posX, double posY, double posZ, float volume, float pitch) {
		this.soundToPlay = soundName;
		this.x = posX;
		this.y = posY;
		this.z = posZ;
		this.volume = volume;
		this.pitch = pitch;
	}

	@Override
	public void method_806(DataInputStream stream) {
		try {
			// Order is UTF name, x, y, z as doubles, then volume and pitch as floats, matching
			// method_807. An IOException is printed and leaves unread fields unchanged.
			this.soundToPlay = stream.readUTF();
			this.x = stream.readDouble();
			this.y = stream.readDouble();
			this.z = stream.readDouble();
			this.volume = stream.readFloat();
			this.pitch = stream.readFloat();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void method_807(DataOutputStream stream) {
		try {
			stream.writeUTF(this.soundToPlay);
			stream.writeDouble(this.x);
			stream.writeDouble(this.y);
			stream.writeDouble(this.z);
			stream.writeFloat(this.volume);
			stream.writeFloat(this.pitch);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void method_808(class_240 networkHandler) {
		switch (FabricLoader.INSTANCE.getEnvironmentType()) {
			case CLIENT -> this.handleClient(networkHandler);
			case SERVER -> this.handleServer(networkHandler);
			default -> {
			}
		}
	}

	@Environment(EnvType.CLIENT)
	public void handleClient(class_240 networkHandler) {
		class_40 player = (class_40) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
		if (player == null) {
			return;
		}

		// Nothing plays when no player can be taken from the handler.
		player.field_1596.method_150(this.x, this.y, this.z, this.soundToPlay, volume, pitch);
	}

	@Environment(EnvType.SERVER)
	public void handleServer(class_240 networkHandler) {

	}

	@Override
	public int method_798() {
		return 0;
	}

	@NotNull
	@Override
	public PacketType<CoordSoundPacket> getType() {
		return TYPE;
	}
}
