/*
 * Carries a single zoom flag to the server, which records it on the sending player through
 * RecoilAccess.setZoomedIn. method_807 writes one boolean byte and method_806 reads it back at the
 * same position. method_808 picks the handler for the running side. Only the server handler does
 * anything.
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
import net.minecraft.class_69;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;
import net.modificationstation.stationapi.api.util.SideUtil;

import org.jetbrains.annotations.NotNull;

public class ZoomPacket extends class_169 implements ManagedPacket<ZoomPacket> {

    public static final PacketType<ZoomPacket> TYPE = PacketType.builder(true, true, ZoomPacket::new).build();
    /**
     * The flag is false in a packet built with the no-arg constructor, until method_806 reads the
     * sent value.
     */
    private boolean flagZoom;

    @Override
    @NotNull
    public PacketType<ZoomPacket> getType() {
        return TYPE;
    }

    @Override
    public int method_798() {
        return 0;
    }

    public ZoomPacket() {
    }

    public ZoomPacket(boolean zoom) {
        flagZoom = zoom;
    }

    @Override
    public void method_806(DataInputStream dataInputStream) {
        try {
            // A failed read prints the trace and leaves flagZoom at its old value. On a fresh
            // packet that is false, so the server marks the player as not zoomed.
            flagZoom = dataInputStream.readBoolean();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void method_807(DataOutputStream dataOutputStream) {
        try {
            dataOutputStream.writeBoolean(flagZoom);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void method_808(class_240 network) {

        SideUtil.run(
                () -> this.handleClient(network),
                () -> this.handleServer(network)
        );
    }

    @Environment(EnvType.CLIENT)
    public void handleClient(class_240 networkHandler) {
    }

    @Environment(EnvType.SERVER)
    public void handleServer(class_240 networkHandler) {
        // The server player type must implement RecoilAccess, or the cast below throws
        // ClassCastException. A missing player returns before that cast is reached.
        class_69 player = (class_69) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        if (player == null) {
            return;
        }
        ((RecoilAccess) player).setZoomedIn(flagZoom);
    }
}
