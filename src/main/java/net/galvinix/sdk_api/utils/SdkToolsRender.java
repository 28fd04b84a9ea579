package net.galvinix.sdk_api.utils;

import java.util.Objects;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_54;
import net.minecraft.class_564;
import net.minecraft.class_67;
import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class SdkToolsRender {
    public static Minecraft minecraft = (Minecraft) FabricLoader.getInstance().getGameInstance();

    public static boolean isPlayerClient(class_54 player) {
        // Objects.equals is null-safe, so this also returns true when both fields are null.
        if (Objects.equals(player.field_528, minecraft.field_2806.field_528)) {
            return true;
        }
        return false;
    }

    /**
     * Draws the texture stretched over the whole scaled screen, blended at the given alpha. Depth
     * writes and the depth and alpha tests are off while drawing and switched back on afterwards.
     * Blending stays enabled afterwards, and the colour is opaque white again.
     */
    public static void renderTextureOverlay(String texture, float alpha) {
        // The scaled size is rebuilt on every call, so the quad follows window resizes.
        class_564 scaledresolution = new class_564(minecraft.field_2824, minecraft.field_2802, minecraft.field_2803);
        int width = scaledresolution.method_1857();
        int height = scaledresolution.method_1858();
        GL11.glEnable(GL11.GL_BLEND);
        // With the depth test and depth writes off, the overlay never hides or is hidden by world
        // geometry.
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
        // Disabling the alpha test keeps low-alpha texels from being dropped.
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, minecraft.field_2814.method_1100(texture));
        // Full-screen textured quad
        class_67 tessellator = class_67.field_2054;
        tessellator.method_1695();
        // Corners go clockwise from bottom-left; V is 1 at the bottom, so the image is not
        // flipped.
        tessellator.method_1688(0, height, -90D, 0.0D, 1.0d);
        tessellator.method_1688(width, height, -90D, 1.0D, 1.0d);
        tessellator.method_1688(width, 0, -90D, 1.0D, 0.0d);
        tessellator.method_1688(0, 0, -90D, 0.0D, 0.0d);
        tessellator.method_1685();
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

    }

    /**
     * Same as renderTextureOverlay, but skips all GL work for an empty texture name.
     */
    public static void renderScopeOverlay(String texture, float alpha) {
        // An empty name returns before any GL state is changed, so nothing needs restoring.
        if(Objects.equals(texture, "")) return;
        class_564 scaledresolution = new class_564(minecraft.field_2824, minecraft.field_2802, minecraft.field_2803);
        int width = scaledresolution.method_1857();
        int height = scaledresolution.method_1858();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, minecraft.field_2814.method_1100(texture));
        // Full-screen textured quad
        class_67 tessellator = class_67.field_2054;
        tessellator.method_1695();
        tessellator.method_1688(0, height, -90D, 0.0D, 1.0d);
        tessellator.method_1688(width, height, -90D, 1.0D, 1.0d);
        tessellator.method_1688(width, 0, -90D, 1.0D, 0.0d);
        tessellator.method_1688(0, 0, -90D, 0.0D, 0.0d);
        tessellator.method_1685();
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }


}
