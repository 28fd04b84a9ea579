/*
 * Suppresses player name tags: the hook runs at the head of renderNameTag and cancels it whenever
 * SdkGlass.sdk_apiGlass.render_playerNames is false; otherwise normal rendering goes on.
 */
package net.galvinix.sdk_api.mixin;

import net.galvinix.sdk_api.events.SdkGlass;
import net.minecraft.class_54;
import net.minecraft.class_86;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_86.class)
public abstract class PlayerEntityRendererMixin {

    @Inject(
            method = "Lnet/minecraft/client/render/entity/PlayerEntityRenderer;renderNameTag(Lnet/minecraft/entity/player/PlayerEntity;DDD)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void sdk_api_renderPlayerName(class_54 playerEntity, double x, double y, double z, CallbackInfo ci) {
        // The flag is read on every call, so a change takes effect on the next name tag drawn.
        if (!SdkGlass.sdk_apiGlass.render_playerNames)
            ci.cancel();
    }

    @Shadow
    protected abstract void method_340(class_54 playerEntity, double x, double y, double z);
}
