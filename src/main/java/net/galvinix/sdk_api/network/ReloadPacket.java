/*
 * Triggers mod_SdkBase.handleReload for the player tied to the receiving handler, on whichever
 * side the packet arrives. The packet has no payload, so read and write are empty and the receiver
 * supplies every argument itself. Both handlers make the same call with field_1596, the player and
 * false. They differ only in which player type they cast to.
 */
package net.galvinix.sdk_api.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.galvinix.sdk_api.ingame.mod_SdkBase;
import net.minecraft.class_169;
import net.minecraft.class_240;
import net.minecraft.class_40;
import net.minecraft.class_69;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;
import net.modificationstation.stationapi.api.util.SideUtil;

import org.jetbrains.annotations.NotNull;

public class ReloadPacket extends class_169 implements ManagedPacket<ReloadPacket> {

    /**
     * Instances come from the no-arg constructor, because there is nothing to deserialize.
     */
    public static final PacketType<ReloadPacket> TYPE = PacketType.builder(true, true, ReloadPacket::new).build();

    @Override
    @NotNull
    public PacketType<ReloadPacket> getType() {
        return TYPE;
    }

    @Override
    public int method_798() {
        return 0;
    }

    public ReloadPacket() {
    }

    @Override
    public void method_806(DataInputStream dataInputStream) {
    }

    @Override
    public void method_807(DataOutputStream dataOutputStream) {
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
        // A handler with no player returns before handleReload is reached.
        class_40 player = (class_40) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        if (player == null) {
            return;
        }
        mod_SdkBase.handleReload(player.field_1596, player, false);
    }

    @Environment(EnvType.SERVER)
    public void handleServer(class_240 networkHandler) {
        class_69 player = (class_69) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        if (player == null) {
            return;
        }
        // The call matches the client's. Any change to the arguments must be made in both handlers
        // to keep the two sides consistent.
        mod_SdkBase.handleReload(player.field_1596, player, false);
    }
}
