package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.modificationstation.stationapi.api.network.packet.PacketHelper;

/** Stand-in for a network connection: its player on this side, and the packets it has sent, as bytes. */
public class class_240 {

	public final class_54 player;
	public final List<byte[]> sent = new ArrayList<>();

	public class_240(class_54 player) {
		this.player = player;
	}

	/** Reads a packet that arrived on this connection and runs it here. */
	public void receive(byte[] data) {
		PacketHelper.read(data).method_808(this);
	}
}
