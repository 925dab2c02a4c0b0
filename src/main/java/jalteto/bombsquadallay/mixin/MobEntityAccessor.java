/*
 * Mixin accessor for class_1308's field_6201 goal selector; AllayEntityMixin and TNTAttackGoal
 * cast to it to add goals.
 */
package jalteto.bombsquadallay.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobEntityAccessor {
    @Accessor("field_6201")
    class_1355 getGoalSelector();
}
