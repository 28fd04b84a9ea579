/*
 * Draws the HUD overlays on a real GL context in a hidden GLFW window and reads the pixels back.
 * The window is opened and closed once for the class. Before each test, the projection, the depth
 * and the cleared black screen are reset, so each overlay is judged alone. The checks look at five
 * pixels for the blended red, then at the GL state the overlay leaves behind.
 */
package net.galvinix.sdk_api.client;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.*;

import net.galvinix.sdk_api.Start;
import net.galvinix.sdk_api.utils.SdkToolsRender;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL;

/** The HUD overlays, drawn on real GL in a hidden window. */
class OverlayTest {

	static long window;

	@BeforeAll
	static void openWindow() {
		Start.client();
		// The X11 platform is chosen explicitly, and the window stays hidden, so no visible window
		// opens.
		glfwInitHint(GLFW_PLATFORM, GLFW_PLATFORM_X11);
		assertTrue(glfwInit());
		glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
		// The window size matches the viewport set before each test and the pixel points read in
		// assertPixels.
		window = glfwCreateWindow(854, 480, "overlay", 0, 0);
		glfwMakeContextCurrent(window);
		// Binds LWJGL's GL functions to the current context; no GL call can run before this.
		GL.createCapabilities();
	}

	@AfterAll
	static void closeWindow() {
		glfwDestroyWindow(window);
		glfwTerminate();
	}

	// The HUD's projection, as the game sets it: the scaled screen, 854x480 at GUI scale 2.
	@BeforeEach
	void hud() {
		glViewport(0, 0, 854, 480);
		glMatrixMode(GL_PROJECTION);
		glLoadIdentity();
		glOrtho(0, 427, 240, 0, 1000, 3000);
		glMatrixMode(GL_MODELVIEW);
		glLoadIdentity();
		// Moves drawing at z=0 to depth 2000, the middle of the 1000–3000 range set by glOrtho.
		glTranslatef(0, 0, -2000);
		glEnable(GL_TEXTURE_2D);
		// Blend starts off, so the empty-scope test can see that nothing turned it on.
		glDisable(GL_BLEND);
		glClearColor(0, 0, 0, 1);
		glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
	}

	static void assertPixels(int red) {
		// The centre and the four corner pixels of the 854x480 window.
		int[][] points = {{427, 240}, {0, 0}, {853, 0}, {0, 479}, {853, 479}};
		for (int[] p : points) {
			int[] rgba = new int[1];
			glReadPixels(p[0], p[1], 1, 1, GL_RGBA, GL_UNSIGNED_BYTE, rgba);
			int pixel = rgba[0];
			// On black with opacity 0.5, full red blends to about 0.5×255≈128, and the delta of 2
			// allows for rounding; red is read from the int's low byte, and the next two bytes
			// must be zero.
			assertEquals(red, pixel & 0xFF, 2, "red at " + p[0] + "," + p[1]);
			assertEquals(0, pixel & 0xFFFF00, "green and blue at " + p[0] + "," + p[1]);
		}
	}

	// After an overlay the GL colour is opaque again, so later drawing is not see-through.
	static void assertStateRestored() {
		assertTrue(glIsEnabled(GL_DEPTH_TEST) && glIsEnabled(GL_ALPHA_TEST) && glIsEnabled(GL_BLEND));
		float[] colour = new float[4];
		glGetFloatv(GL_CURRENT_COLOR, colour);
		assertEquals(1.0F, colour[3]);
	}

	@Test
	void textureOverlayCoversTheScreen() {
		SdkToolsRender.renderTextureOverlay("/red.png", 0.5F);
		assertPixels(128);
		assertStateRestored();
	}

	@Test
	void scopeOverlayDrawsUnlessEmpty() {
		// An empty texture path draws nothing: the screen stays black and blend stays off.
		SdkToolsRender.renderScopeOverlay("", 0.5F);
		assertPixels(0);
		assertFalse(glIsEnabled(GL_BLEND));
		SdkToolsRender.renderScopeOverlay("/red.png", 0.5F);
		assertPixels(128);
		assertStateRestored();
	}
}
