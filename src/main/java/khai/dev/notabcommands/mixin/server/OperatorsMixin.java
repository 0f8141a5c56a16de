/*
 * Injects after the two operator-list methods of class_3324. Each hook looks up a player by the
 * profile's id with method_14602 and passes a non-null result to
 * VisibilityManager.onOpStatusChange, which recomputes that player's isOp flag and sends a new
 * payload.
 */
package khai.dev.notabcommands.mixin.server;

import com.mojang.authlib.GameProfile;

import khai.dev.notabcommands.utils.VisibilityManager;

import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Resends the visibility state to an online player whenever their operator status changes
@Mixin(class_3324.class)
public class OperatorsMixin {
    /**
     * Injecting at RETURN means the list change has already been applied, so the method_5687(2)
     * check inside syncVisibilityToPlayer sees the new status.
     */
    @Inject(method = "addToOperators", at = @At("RETURN"))
    private void onPlayerOpped(GameProfile profile, CallbackInfo ci) {
        class_3324 manager = (class_3324)(Object)this;
        class_3222 player = manager.method_14602(profile.getId());

        // When the lookup finds no player, nothing is sent.
        if (player != null) {
            VisibilityManager.onOpStatusChange(player);
        }
    }

    @Inject(method = "removeFromOperators", at = @At("RETURN"))
    private void onPlayerDeopped(GameProfile profile, CallbackInfo ci) {
        class_3324 manager = (class_3324)(Object)this;
        class_3222 player = manager.method_14602(profile.getId());

        if (player != null) {
            VisibilityManager.onOpStatusChange(player);
        }
    }
}
