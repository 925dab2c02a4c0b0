/*
 * Hooks the head of every class_7298 method_5773 call. The first call on an instance adds
 * FindTNTInChestGoal at priority 3 through MobEntityAccessor. Each call whose field_5808 stack
 * matches field_8626 hands the allay to TNTAttackGoal.addTNTGoalToAllay, which adds the attack
 * goal only if it is absent.
 */
package jalteto.bombsquadallay.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1355;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7298;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import jalteto.bombsquadallay.goal.FindTNTInChestGoal;
import jalteto.bombsquadallay.goal.TNTAttackGoal;

@Mixin(class_7298.class)
public abstract class AllayEntityMixin {
    @Unique
    private boolean bombsquad$goalsAdded = false;
    
    @Inject(method = "method_5773()V", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_7298 allay = (class_7298) (Object) this;
        
        if (!bombsquad$goalsAdded) {
            bombsquad$goalsAdded = true;
            
            class_1355 goalSelector = ((MobEntityAccessor) allay).getGoalSelector();
            goalSelector.method_6277(3, new FindTNTInChestGoal(allay));
        }
        
        class_1799 stack = allay.method_5998(class_1268.field_5808);
        if (stack.method_31574(class_1802.field_8626)) {
            TNTAttackGoal.addTNTGoalToAllay(allay);
        }
    }
}
