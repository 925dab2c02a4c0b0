/*
 * At the head of class_1309.method_6005, cancels the call for a class_7298 whose field_5808 stack
 * matches field_8626 and whose AllayTargetingManager entry is horn-commanded with a non-null
 * target, the same test EntityPushMixin uses. Cancelling this void method skips its body; other
 * entities run it unchanged.
 */
package jalteto.bombsquadallay.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7298;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import jalteto.bombsquadallay.AllayTargetingManager;

@Mixin(class_1309.class)
public class LivingEntityKnockbackMixin {
    
    @Inject(method = "method_6005(DDD)V", at = @At("HEAD"), cancellable = true)
    private void onKnockback(double strength, double x, double z, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        
        if (entity instanceof class_7298 allay) {
            class_1799 stack = allay.method_5998(class_1268.field_5808);
            if (stack.method_31574(class_1802.field_8626)) {
                // As in EntityPushMixin, getTargetInfo may drop an entry whose target fails
                // method_5805, after which the call goes ahead.
                AllayTargetingManager.TargetInfo targetInfo = AllayTargetingManager.getTargetInfo(allay);
                if (targetInfo != null && targetInfo.hornCommanded && targetInfo.target != null) {
                    ci.cancel();
                }
            }
        }
    }
}
