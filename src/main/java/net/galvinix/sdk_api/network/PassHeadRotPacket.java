/*
 * Sends a yaw and pitch pair and, on the server, stores them in the sending player's field_1606
 * and field_1607. method_807 writes the two floats and method_806 reads them in the same order.
 * Swapping the order on either side would put pitch into yaw. On the client, receipt does nothing.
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
import net.minecraft.class_69;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;

import org.jetbrains.annotations.NotNull;

public class PassHeadRotPacket extends class_169 implements ManagedPacket<PassHeadRotPacket> {

    public static final PacketType<PassHeadRotPacket> TYPE = PacketType.builder(true, true, PassHeadRotPacket::new).build();
    /**
     * Both values are 0 in a packet built with the no-arg constructor, until method_806 overwrites
     * them.
     */
    private float Yaw;
    private float Pitch;

    @Override
    @NotNull
    public PacketType<PassHeadRotPacket> getType() {
        return TYPE;
    }

    @Override
    public int method_798() {
        return 0;
    }

    public PassHeadRotPacket() {
    }

    public PassHeadRotPacket(float yaw, float pitch) {
        Yaw = yaw;
        Pitch = pitch;
    }

    @Override
    public void method_806(DataInputStream dataInputStream) {
        try {
            // If the first read fails, both values stay as they were. If only the second fails,
            // Yaw is updated and Pitch keeps its old value. The stack trace is printed in either
            // case.
            Yaw = dataInputStream.readFloat();
            Pitch = dataInputStream.readFloat();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void method_807(DataOutputStream dataOutputStream) {
        try {
            // The order here must match the reads in method_806: yaw first, then pitch, eight
            // bytes in total.
            dataOutputStream.writeFloat(Yaw);
            dataOutputStream.writeFloat(Pitch);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void method_808(class_240 network) {

        // The handler is chosen from the loader's environment type rather than SideUtil. The
        // SERVER case runs on into default, which only breaks.
        switch (FabricLoader.INSTANCE.getEnvironmentType()) {
            case CLIENT:
                this.handleClient(network);
                break;
            case SERVER:
                this.handleServer(network);
            default:
                break;
        }

    }

    @Environment(EnvType.CLIENT)
    public void handleClient(class_240 networkHandler) {
    }

    @Environment(EnvType.SERVER)
    public void handleServer(class_240 networkHandler) {
        // A missing player drops the packet. Otherwise the received angles overwrite field_1606
        // and field_1607 as they are.
        class_69 player = (class_69) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        if (player == null) {
            return;
        }
        player.field_1606 = Yaw;
        player.field_1607 = Pitch;
    }
}
