/*
 * Toggles night vision for a player whose armor slot 3 holds an SdkNightVisionItem, and plays that
 * item's on or off sound. The packet carries no payload, so the receiver acts only on its own copy
 * of the player's state. On the client the sound plays locally through field_1596. On the server
 * the state flips and an AlphaSoundPacket goes to everyone tracking the player.
 */
package net.galvinix.sdk_api.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.galvinix.sdk_api.utils.RecoilAccess;
import net.galvinix.sdk_api.utils.SdkNightVisionItem;
import net.minecraft.class_169;
import net.minecraft.class_240;
import net.minecraft.class_31;
import net.minecraft.class_40;
import net.minecraft.class_69;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketHelper;
import net.modificationstation.stationapi.api.network.packet.PacketType;
import net.modificationstation.stationapi.api.util.SideUtil;

import org.jetbrains.annotations.NotNull;

public class NightVisionPacket extends class_169 implements ManagedPacket<NightVisionPacket> {

    /**
     * Instances come from the no-arg constructor, since there are no fields to fill.
     */
    public static final PacketType<NightVisionPacket> TYPE = PacketType.builder(true, true, NightVisionPacket::new).build();

    @Override
    @NotNull
    public PacketType<NightVisionPacket> getType() {
        return TYPE;
    }

    @Override
    public int method_798() {
        return 0;
    }

    public NightVisionPacket() {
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
        // Slot 3 is read through method_693 here and through field_746[3] on the server. Both
        // handlers must look at the same slot.
        class_31 itemstack = player.field_519.method_693(3);
        // A null slot, or an item that is not an SdkNightVisionItem, leaves the state and sound
        // untouched.
        if (itemstack != null && itemstack.method_694() instanceof SdkNightVisionItem) {
            SdkNightVisionItem itemNVG = (SdkNightVisionItem) itemstack.method_694();
            // The current state is read before switchNightVision flips it, so turningOn describes
            // the new state. If vision was off, it becomes true and soundOn plays. If vision was
            // on, soundOff plays.
            boolean turningOn = true;
            if (((RecoilAccess) player).getNightVisionOn()) {
                turningOn = false;
            }
            ((RecoilAccess) player).switchNightVision();
            if (turningOn) {
                // Pitch is 1 divided by (nextFloat * 0.1 + 0.95). For example, nextFloat 0.5 gives
                // a divisor of 1.0 and a pitch of 1.0, while nextFloat 0 gives 1 / 0.95, about
                // 1.053.
                player.field_1596.method_191(player, itemNVG.soundOn, 1.0F, 1.0F / (player.field_1644.nextFloat() * 0.1F + 0.95F));
            } else {
                player.field_1596.method_191(player, itemNVG.soundOff, 1.0F, 1.0F / (player.field_1644.nextFloat() * 0.1F + 0.95F));
            }
        }
    }

    @Environment(EnvType.SERVER)
    public void handleServer(class_240 networkHandler) {
        class_69 player = (class_69) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        if (player == null) {
            return;
        }
        class_31 itemstack = player.field_519.field_746[3];
        if (itemstack != null && itemstack.method_694() instanceof SdkNightVisionItem) {
            SdkNightVisionItem itemNVG = (SdkNightVisionItem) itemstack.method_694();
            boolean turningOn = true;
            if (((RecoilAccess) player).getNightVisionOn()) {
                turningOn = false;
            }
            ((RecoilAccess) player).switchNightVision();
            if (turningOn) {
                // The server plays nothing itself. It sends the sound name, field_1591, volume and
                // the same pitch formula to all players tracking this one.
                PacketHelper.sendToAllTracking(player, new AlphaSoundPacket(itemNVG.soundOn, player.field_1591, 1.0F, 1.0F / (player.field_1644.nextFloat() * 0.1F + 0.95F)));
            } else {
                PacketHelper.sendToAllTracking(player, new AlphaSoundPacket(itemNVG.soundOff, player.field_1591, 1.0F, 1.0F / (player.field_1644.nextFloat() * 0.1F + 0.95F)));
            }
        }
    }
}
