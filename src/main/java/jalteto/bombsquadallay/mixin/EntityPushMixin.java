/*
 * At the head of class_1297.method_5810, returns false for a class_7298 whose field_5808 stack
 * matches field_8626 and whose AllayTargetingManager entry is horn-commanded with a non-null
 * target. The original body is then skipped. Every other entity, and any allay without such an
 * entry, runs the original method.
 */
package jalteto.bombsquadallay.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7298;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import jalteto.bombsquadallay.AllayTargetingManager;

@Mixin(class_1297.class)
public class EntityPushMixin {
    
    @Inject(method = "method_5810()Z", at = @At("HEAD"), cancellable = true)
    private void onIsPushable(CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297) (Object) this;
        
        if (entity instanceof class_7298 allay) {
            class_1799 stack = allay.method_5998(class_1268.field_5808);
            if (stack.method_31574(class_1802.field_8626)) {
                // getTargetInfo may remove the entry here when its target fails method_5805, after
                // which this allay falls through to the normal result.
                AllayTargetingManager.TargetInfo targetInfo = AllayTargetingManager.getTargetInfo(allay);
                if (targetInfo != null && targetInfo.hornCommanded && targetInfo.target != null) {
                    cir.setReturnValue(false);
                }
            }
        }
    }
}
