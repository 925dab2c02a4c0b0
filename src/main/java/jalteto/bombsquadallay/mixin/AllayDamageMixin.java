/*
 * Injects at the head of class_7298.method_5643 and looks at sources tagged field_42249 whose
 * method_5529 entity is a different class_7298. For those it sets a return value of false, so the
 * original body never runs and no damage is applied.
 */
package jalteto.bombsquadallay.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_7298;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_7298.class)
public class AllayDamageMixin {
    
    @Inject(method = "method_5643(Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"), cancellable = true)
    private void onHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_7298 thisAllay = (class_7298) (Object) this;
        
        // Ignore explosion damage caused by another allay
        if (source.method_48789(class_8103.field_42249)) {
            class_1297 sourceEntity = source.method_5529();
            if (sourceEntity instanceof class_7298 otherAllay) {
                // The UUID comparison leaves a class_7298 that is its own source to run
                // method_5643 normally.
                if (!thisAllay.method_5667().equals(otherAllay.method_5667())) {
                    cir.setReturnValue(false);
                    cir.cancel();
                }
            }
        }
    }
}
