/*
 * Sends a cooldown number to the server, which stores it in mod_SdkBase.reloadTimes under the
 * sending player. method_807 writes the int and method_806 reads it back. method_808 then routes
 * the packet to the handler for the running side. The client handler is empty, so receiving this
 * packet only has an effect on the server.
 */
package net.galvinix.sdk_api.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.galvinix.sdk_api.ingame.mod_SdkBase;
import net.minecraft.class_169;
import net.minecraft.class_240;
import net.minecraft.class_69;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;
import net.modificationstation.stationapi.api.util.SideUtil;

import org.jetbrains.annotations.NotNull;

public class UnZoomPunishPacket extends class_169 implements ManagedPacket<UnZoomPunishPacket> {

    public static final PacketType<UnZoomPunishPacket> TYPE = PacketType.builder(true, true, UnZoomPunishPacket::new).build();
    /**
     * The cooldown value. It is 0 in a packet from the no-arg constructor until method_806 reads a
     * value.
     */
    private int coolDown;

    @Override
    @NotNull
    public PacketType<UnZoomPunishPacket> getType() {
        return TYPE;
    }

    @Override
    public int method_798() {
        return 0;
    }

    public UnZoomPunishPacket() {
    }

    public UnZoomPunishPacket(int cooldown) {
        coolDown = cooldown;
    }

    @Override
    public void method_806(DataInputStream dataInputStream) {
        try {
            // On IOException the trace is printed and coolDown keeps its old value. For a fresh
            // packet that is 0, and the server stores it as is.
            coolDown = dataInputStream.readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void method_807(DataOutputStream dataOutputStream) {
        try {
            dataOutputStream.writeInt(coolDown);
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
        // A handler with no player drops the packet, so reloadTimes is not touched.
        class_69 player = (class_69) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        if (player == null) {
            return;
        }
        // The map is keyed by the player object, and the value is stored exactly as received. For
        // example, a packet built with 40 puts 40 for this player.
        mod_SdkBase.reloadTimes.put(player, coolDown);
    }
}
