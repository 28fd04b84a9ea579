/*
 * Carries one integer key code across the network and applies it to the SdkVehicle held in the
 * receiving player's field_1595. The sender builds the packet with the int constructor. method_807
 * writes the code and method_806 reads it back. method_808 then hands control to handleClient or
 * handleServer, depending on the running side. Both handlers use the same code-to-action table, so
 * a new code must be added to both switches, or the side that lacks it will ignore that code.
 */
package net.galvinix.sdk_api.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.galvinix.sdk_api.utils.SdkVehicle;
import net.galvinix.sdk_api.utils.WW2Plane;
import net.minecraft.class_169;
import net.minecraft.class_240;
import net.minecraft.class_40;
import net.minecraft.class_69;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;
import net.modificationstation.stationapi.api.util.SideUtil;

import org.jetbrains.annotations.NotNull;

public class KeyboardPacket extends class_169 implements ManagedPacket<KeyboardPacket> {

    /**
     * The type is shared by every instance, and its factory is the no-arg constructor. A received
     * packet therefore starts with event 0 until method_806 fills it in.
     */
    public static final PacketType<KeyboardPacket> TYPE = PacketType.builder(true, true, KeyboardPacket::new).build();
    /**
     * Key code: 1 reload, 2 exit, 3 inventory, 4 bomb, 5 rocket, 6 emergency. Any other value,
     * including 0, reaches the default case and does nothing.
     */
    private int event;

    @Override
    @NotNull
    public PacketType<KeyboardPacket> getType() {
        return TYPE;
    }

    @Override
    public int method_798() {
        return 0;
    }

    public KeyboardPacket() {
    }

    public KeyboardPacket(int type) {
        event = type;
    }

    @Override
    public void method_806(DataInputStream dataInputStream) {
        try {
            // If the read throws, the stack trace is printed and event keeps its previous value.
            // On a freshly built packet that value is 0, so the packet is then ignored by both
            // handlers.
            event = dataInputStream.readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void method_807(DataOutputStream dataOutputStream) {
        try {
            // Writes four bytes. The reader must read exactly one int at the same position, or the
            // code will be misread.
            dataOutputStream.writeInt(event);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void method_808(class_240 networkHandler) {
        // SideUtil.run runs the first lambda on the client and the second on the server, so each
        // receipt reaches only one handler.
        SideUtil.run(
                () -> this.handleClient(networkHandler),
                () -> this.handleServer(networkHandler)
        );
    }

    @Environment(EnvType.CLIENT)
    public void handleClient(class_240 networkHandler) {
        class_40 player = (class_40) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        // A handler with no player has nothing to act on, so the packet is dropped.
        if (player == null) {
            return;
        }
        SdkVehicle vehicle;
        // The handler only acts when field_1595 is an SdkVehicle. If it holds anything else, or
        // null, the key code is discarded.
        if (player.field_1595 instanceof SdkVehicle) {
            vehicle = (SdkVehicle) player.field_1595;
            switch (event) {
                case 1: {
                    vehicle.reloadKey();
                    break;
                }
                case 2: {
                    vehicle.exitKey(player);
                    break;
                }
                case 3: {
                    vehicle.inventoryKey(player);
                    break;
                }
                case 4: {
                    vehicle.bombKey();
                    break;
                }
                case 5: {
                    vehicle.rocketKey();
                    break;
                }
                case 6: {
                    // Only WW2Plane has an emergency action. For any other SdkVehicle, code 6
                    // breaks out without calling anything.
                    if (vehicle instanceof WW2Plane) {
                        WW2Plane plane = (WW2Plane) vehicle;
                        plane.emergencyKey(player);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Environment(EnvType.SERVER)
    public void handleServer(class_240 networkHandler) {
        // Same table as handleClient, but cast to the server player type. exitKey, inventoryKey
        // and emergencyKey receive this player, while the other actions take no argument.
        class_69 player = (class_69) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
        if (player == null) {
            return;
        }
        SdkVehicle vehicle;
        if (player.field_1595 instanceof SdkVehicle) {
            vehicle = (SdkVehicle) player.field_1595;
            switch (event) {
                case 1: {
                    vehicle.reloadKey();
                    break;
                }
                case 2: {
                    vehicle.exitKey(player);
                    break;
                }
                case 3: {
                    vehicle.inventoryKey(player);
                    break;
                }
                case 4: {
                    vehicle.bombKey();
                    break;
                }
                case 5: {
                    vehicle.rocketKey();
                    break;
                }
                case 6: {
                    if (vehicle instanceof WW2Plane) {
                        WW2Plane plane = (WW2Plane) vehicle;
                        plane.emergencyKey(player);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
