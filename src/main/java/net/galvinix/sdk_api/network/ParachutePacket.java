/*
 * Fires the parachute in armor slot 2 of the player tied to the receiving handler. No data is
 * sent, so the packet's arrival is the whole signal. method_808 routes it to the client or server
 * handler for the running side. Both handlers call useParachute with the stack, field_1596 and the
 * player. They differ only in the player type and in how slot 2 is read.
 */
package net.galvinix.sdk_api.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.galvinix.sdk_api.utils.SdkParachuteItem;
import net.minecraft.class_169;
import net.minecraft.class_240;
import net.minecraft.class_31;
import net.minecraft.class_40;
import net.minecraft.class_69;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;
import net.modificationstation.stationapi.api.util.SideUtil;

import org.jetbrains.annotations.NotNull;

public class ParachutePacket extends class_169 implements ManagedPacket<ParachutePacket> {

    /**
     * Built from the no-arg constructor, since read and write move no bytes.
     */
    public static final PacketType<ParachutePacket> TYPE = PacketType.builder(true, true, ParachutePacket::new).build();

    @Override
    @NotNull
    public PacketType<ParachutePacket> getType() {
        return TYPE;
    }

    @Override
    public int method_798() {
        return 0;
    }

    public ParachutePacket() {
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
        class_40 player = (class_40) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        if (player == null) {
            return;
        }
        // An empty slot, or an item that is not an SdkParachuteItem, leaves the packet without
        // effect.
        class_31 itemstack = player.field_519.method_693(2);
        if (itemstack != null && itemstack.method_694() instanceof SdkParachuteItem) {
            ((SdkParachuteItem) itemstack.method_694()).useParachute(itemstack, player.field_1596, player);
        }
    }

    @Environment(EnvType.SERVER)
    public void handleServer(class_240 networkHandler) {
        class_69 player = (class_69) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        if (player == null) {
            return;
        }
        // The server reads the field_746 array directly where the client calls method_693. Both
        // use index 2, and they must stay in step.
        class_31 itemstack = player.field_519.field_746[2];
        if (itemstack != null && itemstack.method_694() instanceof SdkParachuteItem) {
            ((SdkParachuteItem) itemstack.method_694()).useParachute(itemstack, player.field_1596, player);
        }
    }
}
