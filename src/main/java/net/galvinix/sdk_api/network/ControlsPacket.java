/*
 * Sends seven movement and fire flags between client and server and hands them to the vehicle the
 * receiving player rides. The constructor and both stream methods keep the same field order, and
 * method_808 uses SideUtil.run to choose handleClient or handleServer for the current side. Both
 * handlers pass the flags to SdkVehicle.setControls.
 */
package net.galvinix.sdk_api.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.galvinix.sdk_api.utils.SdkVehicle;
import net.minecraft.class_169;
import net.minecraft.class_240;
import net.minecraft.class_40;
import net.minecraft.class_69;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;
import net.modificationstation.stationapi.api.util.SideUtil;

import org.jetbrains.annotations.NotNull;

public class ControlsPacket extends class_169 implements ManagedPacket<ControlsPacket> {

	public static final PacketType<ControlsPacket> TYPE = PacketType.builder(true, true, ControlsPacket::new).build();

	private boolean forward, back, left, right, up, down, fire;

	public ControlsPacket() {
	}

	public ControlsPacket(boolean forward, boolean back, boolean left, boolean right, boolean up, boolean down, boolean fire) {
		this.forward = forward;
		this.back = back;
		this.left = left;
		this.right = right;
		this.up = up;
		this.down = down;
		this.fire = fire;
	}

	@Override
	public void method_806(DataInputStream stream) {
		try {
			// Seven booleans in the fixed order forward, back, left, right, up, down, fire;
			// method_807 must write them the same way or every flag after a mismatch shifts.
			this.forward = stream.readBoolean();
			this.back = stream.readBoolean();
			this.left = stream.readBoolean();
			this.right = stream.readBoolean();
			this.up = stream.readBoolean();
			this.down = stream.readBoolean();
			this.fire = stream.readBoolean();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void method_807(DataOutputStream stream) {
		try {
			stream.writeBoolean(this.forward);
			stream.writeBoolean(this.back);
			stream.writeBoolean(this.left);
			stream.writeBoolean(this.right);
			stream.writeBoolean(this.up);
			stream.writeBoolean(this.down);
			stream.writeBoolean(this.fire);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void method_808(class_240 networkHandler) {
		SideUtil.run(() -> handleClient(networkHandler), () -> handleServer(networkHandler));
	}

	@Environment(EnvType.CLIENT)
	public void handleClient(class_240 networkHandler) {
		class_40 player = (class_40) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
		if (player == null) {
			return;
		}
		// Flags are ignored when field_1595 is not an SdkVehicle, including when it is null, since
		// instanceof is false for null.
		if (player.field_1595 instanceof SdkVehicle vehicle) vehicle.setControls(forward, back, left, right, up, down, fire);
	}

	@Environment(EnvType.SERVER)
	public void handleServer(class_240 networkHandler) {
		// On the server the player taken from the handler is cast to class_69 rather than
		// class_40.
		class_69 player = (class_69) PlayerHelper.getPlayerFromPacketHandler(networkHandler);
		if (player == null) {
			return;
		}

		if (player.field_1595 instanceof SdkVehicle vehicle) vehicle.setControls(forward, back, left, right, up, down, fire);
	}

	@Override
	public int method_798() {
		return 0;
	}

	@NotNull
	@Override
	public PacketType<ControlsPacket> getType() {
		return TYPE;
	}
}
