package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** Stand-in for the game's texture manager: loads an image from the class path into GL, once. */
public class TextureManager {

	private final Map<String, Integer> ids = new HashMap<>();

	/** The GL texture id of an image on the class path. */
	public int method_1100(String path) {
		return ids.computeIfAbsent(path, this::load);
	}

	private int load(String path) {
		try (InputStream in = TextureManager.class.getResourceAsStream(path)) {
			BufferedImage image = ImageIO.read(in);
			int w = image.getWidth(), h = image.getHeight();
			ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
			for (int argb : image.getRGB(0, 0, w, h, null, 0, w)) {
				pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
			}
			pixels.flip();
			int id = GL11.glGenTextures();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
			return id;
		} catch (IOException | NullPointerException e) {
			throw new IllegalArgumentException("texture not found: " + path, e);
		}
	}
}
