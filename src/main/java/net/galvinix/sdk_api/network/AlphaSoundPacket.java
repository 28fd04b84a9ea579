/*
 * Carries a sound name, volume, pitch and entity id, and on the client plays the sound at that
 * entity. method_807 writes the fields and method_806 reads them back in the same order, and
 * method_808 routes a received packet to handleClient or handleServer by the loader's environment
 * type.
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
import net.minecraft.class_454;
import net.minecraft.class_57;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;

import org.jetbrains.annotations.NotNull;

public class AlphaSoundPacket extends class_169 implements ManagedPacket<AlphaSoundPacket> {

	public static final PacketType<AlphaSoundPacket> TYPE = PacketType.builder(true, true, AlphaSoundPacket::new).build();

	private String soundToPlay;
	private float volume;
	private float pitch;
	private int entityId;

	public AlphaSoundPacket() {}

	public AlphaSoundPacket(String soundName, int entityId, float volume, float pitch) {
		this.soundToPlay = soundName;
		this.entityId = entityId;
		this.volume = volume;
		this.pitch = pitch;
	}

	@Override
	public void method_806(DataInputStream stream) {
		try {
			this.soundToPlay = stream.readUTF();
			this.volume = stream.readFloat();
			this.pitch = stream.readFloat();
			this.entityId = stream.readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void method_807(DataOutputStream stream) {
		try {
			stream.writeUTF(this.soundToPlay);
			stream.writeFloat(this.volume);
			stream.writeFloat(this.pitch);
			stream.writeInt(this.entityId);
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

		// The id is compared with the player's own field_1591 before the null check, so a sound
		// aimed at the receiving player plays even when method_1496 finds no entity; other unknown
		// ids are dropped without a sound.
		class_57 entity = ((class_454)player.field_1596).method_1496(this.entityId);
		if (this.entityId == player.field_1591) {
			player.field_1596.method_191(player, soundToPlay, volume, pitch);
			return;
		}
		if (entity == null) {
			return;
		}
		player.field_1596.method_191(entity, soundToPlay, volume, pitch);
	}

	@Environment(EnvType.SERVER)
	public void handleServer(class_240 networkHandler) {

	}

	@Override
	public int method_798() {
		return 6;
	}

	@NotNull
	@Override
	public PacketType<AlphaSoundPacket> getType() {
		return TYPE;
	}
}
