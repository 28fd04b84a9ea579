/*
 * Server-side helpers that build one CoordSoundPacket per player in world.field_200 and send it
 * with PacketHelper.sendTo. The packet carries the sound name, position, volume and pitch
 * unchanged.
 */
package net.galvinix.sdk_api.network;

import java.util.List;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_18;
import net.minecraft.class_57;
import net.minecraft.class_69;
import net.modificationstation.stationapi.api.network.packet.PacketHelper;

public class SdkPacketHelper {

    @Environment(EnvType.SERVER)
    public static void sendSoundExcept(class_18 world, class_57 entity, double x, double y, double z, String soundName, float volume, float pitch)
    {
        List<class_69> list = world.field_200;
        // With an empty player list the method returns at once and sends nothing.
        if(list.isEmpty()) {
            return;
        }
        for (class_69 player:list) {
            // Any player whose field_1591 equals the entity's, compared with Objects.equals, is
            // skipped. Every other listed player gets a copy.
            if(!Objects.equals(entity.field_1591, player.field_1591)) {
                PacketHelper.sendTo(player, new CoordSoundPacket(soundName, x, y, z, volume, pitch));
            }
        }
    }

    @Environment(EnvType.SERVER)
    public static void sendSoundAll(class_18 world, double x, double y, double z, String soundName, float volume, float pitch)
    {
        List<class_69> list = world.field_200;
        if(list.isEmpty()) {
            return;
        }
        for (class_69 player:list) {
                // No exclusion here. Every listed player gets the packet, including those
                // sendSoundExcept would skip.
                PacketHelper.sendTo(player, new CoordSoundPacket(soundName, x, y, z, volume, pitch));
        }
    }
}
