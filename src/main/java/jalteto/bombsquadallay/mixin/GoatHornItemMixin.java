/*
 * Hooks the head of class_7430.method_7836 when field_9236 is false. If the used stack's tag names
 * an instrument containing "seek", it casts a ray up to 64 blocks from the player's eye and
 * applies class_1293(field_5912, 400, ...) to the class_1309 it hits. It then passes that entity
 * to AllayTargetingManager.commandAllNearbyAllays. The injection is not cancellable, so the
 * original method always continues.
 */
package jalteto.bombsquadallay.mixin;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3959;
import net.minecraft.class_3966;
import net.minecraft.class_7430;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import jalteto.bombsquadallay.AllayTargetingManager;

@Mixin(class_7430.class)
public class GoatHornItemMixin {
    
    @Inject(method = "method_7836(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1271;", at = @At("HEAD"))
    private void onUse(class_1937 level, class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1271<class_1799>> cir) {
        if (level.field_9236) return;
        
        class_1799 stack = player.method_5998(hand);
        class_2487 tag = stack.method_7969();
        
        boolean isSeek = false;
        
        // A missing tag or "instrument" key leaves isSeek false; contains matches any instrument
        // id that has "seek" anywhere in it.
        if (tag != null && tag.method_10545("instrument")) {
            String instrumentKey = tag.method_10558("instrument");
            isSeek = instrumentKey.contains("seek");
        }
        
        if (isSeek) {
            class_1309 target = raycastEntity(player, 64.0);
            // Nothing happens when no class_1309 lies on the ray before the first block hit.
            if (target != null && target != player) {
                target.method_6092(new class_1293(class_1294.field_5912, 400, 0, false, true));
                AllayTargetingManager.commandAllNearbyAllays(player, target);
            }
        }
    }
    
    private class_1309 raycastEntity(class_1657 player, double range) {
        class_243 eyePos = player.method_5836(1.0f);
        class_243 lookVec = player.method_5828(1.0f);
        // endPos lies range (64) blocks from the eye along the look vector.
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(range));
        
        // The block ray shortens the entity search: if its type is not field_1333, maxDistance
        // becomes the eye-to-hit distance, so a wall 10 blocks away limits candidates to 10.
        class_239 blockHit = player.method_37908().method_17742(new class_3959(
            eyePos, endPos, class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348, player));
        
        double maxDistance = blockHit.method_17783() != class_239.class_240.field_1333 
            ? eyePos.method_1022(blockHit.method_17784()) : range;
        
        class_3966 entityHit = raycastEntities(player, eyePos, endPos, maxDistance);
        
        if (entityHit != null && entityHit.method_17782() instanceof class_1309 target) {
            return target;
        }
        
        return null;
    }
    
    private class_3966 raycastEntities(class_1657 player, class_243 start, class_243 end, double maxDistance) {
        // Rebuilds the segment from the normalized direction so it ends at maxDistance rather than
        // at end.
        class_243 direction = end.method_1020(start).method_1029();
        class_243 scaledEnd = start.method_1019(direction.method_1021(maxDistance));
        
        class_3966 result = null;
        double closestDistance = maxDistance;
        
        // Candidates come from the player's box grown by maxDistance on every side, which contains
        // the whole segment.
        for (class_1309 entity : player.method_37908().method_18467(class_1309.class, 
            player.method_5829().method_1014(maxDistance))) {
            if (entity == player) {
                continue;
            }
            
            // Each box is grown by 0.3 on every side before method_992 tests the segment. The hit
            // closest to start that is below maxDistance wins, so an entity whose hit lies exactly
            // at maxDistance is never chosen.
            class_238 entityBox = entity.method_5829().method_1014(0.3);
            Optional<class_243> hitPos = entityBox.method_992(start, scaledEnd);
            
            if (hitPos.isPresent()) {
                double distance = start.method_1022(hitPos.get());
                if (distance < closestDistance) {
                    closestDistance = distance;
                    result = new class_3966(entity, hitPos.get());
                }
            }
        }
        
        return result;
    }
}
