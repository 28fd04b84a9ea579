/*
 * Carries one boolean, the jetpack ready flag, and applies it to the receiving player through
 * RecoilAccess.setJetPackReady. SideUtil.run in method_808 picks the handler for the current side;
 * each fetches the player from the handler and returns early when there is none.
 */
package net.galvinix.sdk_api.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.galvinix.sdk_api.utils.RecoilAccess;
import net.minecraft.class_169;
import net.minecraft.class_240;
import net.minecraft.class_40;
import net.minecraft.class_69;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;
import net.modificationstation.stationapi.api.util.SideUtil;

import org.jetbrains.annotations.NotNull;

public class JetPackPacket extends class_169 implements ManagedPacket<JetPackPacket> {

	public static final PacketType<JetPackPacket> TYPE = PacketType.builder(true, true, JetPackPacket::new).build();

	private boolean flag;

	public JetPackPacket() {}

	public JetPackPacket(boolean flag) {
		this.flag = flag;
	}

	@Override
	public void method_806(DataInputStream stream) {
		try {
			// A single boolean is read; on an IOException it keeps its default or prior value.
			this.flag = stream.readBoolean();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void method_807(DataOutputStream stream) {
		try {
			stream.writeBoolean(this.flag);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void method_808(class_240 networkHandler) {
        SideUtil.run(
                () -> handleClient(networkHandler),
                () -> handleServer(networkHandler));
	}

	/**
	 * setJetPackReady(false) also resets the visuals slot, so a false packet clears both flags on
	 * the receiving side.
	 */
	@Environment(EnvType.CLIENT)
	public void handleClient(class_240 networkHandler) {
		class_40 player = (class_40) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
		if (player == null) {
			return;
		}

		((RecoilAccess)player).setJetPackReady(this.flag);
	}

	@Environment(EnvType.SERVER)
	public void handleServer(class_240 networkHandler) {
        class_69 player = (class_69) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        if (player == null) {
            return;
        }
		((RecoilAccess)player).setJetPackReady(this.flag);
	}

	@Override
	public int method_798() {
		return 0;
	}

	@NotNull
	@Override
	public PacketType<JetPackPacket> getType() {
		return TYPE;
	}
}
