package net.minecraft.client;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.GameOptions;
import net.minecraft.ParticleManager;
import net.minecraft.TextureManager;
import net.minecraft.class_240;
import net.minecraft.class_40;

/** Stand-in for the game client: its player, particles, options, window size, textures, server connection. */
public class Minecraft {

	public class_40 field_2806;
	public ParticleManager field_2808 = new ParticleManager();
	public GameOptions field_2824 = new GameOptions();
	public int field_2802 = 854;
	public int field_2803 = 480;
	public TextureManager field_2814 = new TextureManager();
	/** Set while connected to a server; null in single-player. */
	public class_240 connection;

	public Minecraft() {
		FabricLoader.INSTANCE.gameCreated(this);
	}
}
