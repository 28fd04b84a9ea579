package net.galvinix.sdk_api.mixin;

import net.galvinix.sdk_api.ingame.mod_SdkServer;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs the server sweeps of mod_SdkServer once at the end of each server tick.
 */
@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {

    /**
     * At TAIL the sweeps run after the rest of method_2166, so they see the state of this tick.
     */
    @Inject(method = "method_2166", at = @At("TAIL"))
    private void sdk_api_onTick(CallbackInfo ci) {
        mod_SdkServer.OnTickInGame();
    }
}
