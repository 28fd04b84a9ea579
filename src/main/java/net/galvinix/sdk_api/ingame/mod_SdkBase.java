package net.galvinix.sdk_api.ingame;

import java.util.HashMap;

import net.fabricmc.api.ModInitializer;
import net.galvinix.sdk_api.network.AlphaSoundPacket;
import net.galvinix.sdk_api.network.ControlsPacket;
import net.galvinix.sdk_api.network.CoordSoundPacket;
import net.galvinix.sdk_api.network.JetPackPacket;
import net.galvinix.sdk_api.network.KeyboardPacket;
import net.galvinix.sdk_api.network.NightVisionPacket;
import net.galvinix.sdk_api.network.ParachutePacket;
import net.galvinix.sdk_api.network.PassHeadRotPacket;
import net.galvinix.sdk_api.network.ReloadPacket;
import net.galvinix.sdk_api.network.UnZoomPunishPacket;
import net.galvinix.sdk_api.network.ZoomPacket;
import net.galvinix.sdk_api.utils.SdkCustomUseDelayEntry;
import net.galvinix.sdk_api.utils.SdkGunItem;
import net.galvinix.sdk_api.utils.SdkTools;
import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.network.packet.PacketTypeRegistry;

/**
 * Main entrypoint: registers the packets, and holds the use delays and the reload and flash timers
 * of the players.
 */
public class mod_SdkBase implements ModInitializer {

	/**
	 * Every packet id below is registered under this namespace, so both sides must use the same
	 * one.
	 */
	public static final String MOD_ID = "sdk_api";

	// Filled by the items of the mods built on this one, emptied by mod_SdkServer.
	public static HashMap<String, SdkCustomUseDelayEntry> entUses = new HashMap<>();

	// Ticks left per player; see countDownTimers.
	public static HashMap<class_54, Integer> reloadTimes = new HashMap<>();
	public static HashMap<class_54, Integer> flashTimes = new HashMap<>();

	@Override
	public void onInitialize() {
		PacketTypeRegistry.register(MOD_ID, "alpha_sound", AlphaSoundPacket.TYPE);
		PacketTypeRegistry.register(MOD_ID, "controls", ControlsPacket.TYPE);
		PacketTypeRegistry.register(MOD_ID, "coord_sound", CoordSoundPacket.TYPE);
		PacketTypeRegistry.register(MOD_ID, "jetpack", JetPackPacket.TYPE);
		PacketTypeRegistry.register(MOD_ID, "keyboard", KeyboardPacket.TYPE);
		PacketTypeRegistry.register(MOD_ID, "night_vision", NightVisionPacket.TYPE);
		PacketTypeRegistry.register(MOD_ID, "parachute", ParachutePacket.TYPE);
		PacketTypeRegistry.register(MOD_ID, "pass_head_rot", PassHeadRotPacket.TYPE);
		PacketTypeRegistry.register(MOD_ID, "reload", ReloadPacket.TYPE);
		PacketTypeRegistry.register(MOD_ID, "unzoom_punish", UnZoomPunishPacket.TYPE);
		PacketTypeRegistry.register(MOD_ID, "zoom", ZoomPacket.TYPE);
	}

	/**
	 * Refills the held gun with one of its ammo items, when it has fired rounds or the reload is
	 * forced by flag. Nothing happens while the player is still reloading or without ammo.
	 */
	public static void handleReload(class_18 world, class_54 player, boolean flag) {
		// A running reload blocks another, so a second packet during the timer uses up no more
		// ammo.
		if (reloadTimes.containsKey(player)) {
			return;
		}
		class_31 itemstack = player.field_519.method_675();
		// With && the ammo is taken last, only when the held stack is a gun that has fired or the
		// reload is forced. A full magazine without flag costs nothing.
		if (itemstack != null && itemstack.method_694() instanceof SdkGunItem gun && (itemstack.field_750 > 0 || flag)
				&& SdkTools.useItemInInventory(player, gun.ammo.field_461, 0) > 0) {
			// field_750 counts rounds fired, so 0 is a full magazine again.
			itemstack.field_750 = 0;
			// With reloadTime 20 the entry goes 20, 19, ... 1 and is removed on the 20th call to
			// countDownTimers.
			reloadTimes.put(player, gun.reloadTime);
			world.method_191(player, gun.reloadSound, 1.0F, 1.0F);
		}
	}

	// Called on each tick of the player: its timers go down by one and are removed at 0.
	public static void countDownTimers(class_54 player) {
		// A null from the function removes the key. A 2 becomes 1, and a 1 is removed. Players
		// without an entry are left alone.
		reloadTimes.computeIfPresent(player, (p, ticks) -> ticks > 1 ? ticks - 1 : null);
		flashTimes.computeIfPresent(player, (p, ticks) -> ticks > 1 ? ticks - 1 : null);
	}
}
