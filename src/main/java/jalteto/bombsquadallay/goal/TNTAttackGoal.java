/*
 * Drives a class_7298 whose field_5808 stack matches field_8626 toward the target stored for it in
 * AllayTargetingManager, then creates an explosion of power 6.0 at its position and calls
 * method_31472 on it. AllayEntityMixin calls addTNTGoalToAllay on every method_5773, which adds
 * one instance at priority 0 unless the selector already holds one. method_6264 and method_6266
 * read the shared entry. method_6268 chooses by distance between exploding, setting velocity
 * directly and pathing, and method_6270 resets the per-run fields.
 */
package jalteto.bombsquadallay.goal;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1355;
import net.minecraft.class_1569;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_4135;
import net.minecraft.class_7298;

import jalteto.bombsquadallay.AllayTargetingManager;
import jalteto.bombsquadallay.mixin.MobEntityAccessor;

public class TNTAttackGoal extends class_1352 {
    private final class_7298 allay;
    private class_1309 target;
    
    /**
     * Once the shared entry is gone, these bound how far the last copied target may be: 16
     * normally and 128 after a horn command, both compared as squares (256 and 16384).
     */
    private static final double DETECTION_RANGE = 16.0;
    private static final double HORN_DETECTION_RANGE = 128.0;
    /**
     * Within 1.5 (squared 2.25) the allay explodes; within 15 (squared 225) it sets its velocity
     * straight at the target; beyond that it paths at NORMAL_SPEED or HORN_SPEED.
     */
    private static final double EXPLOSION_RANGE = 1.5;
    private static final double DIRECT_FLIGHT_RANGE = 15.0;
    private static final double NORMAL_SPEED = 1.5;
    private static final double HORN_SPEED = 4.0;
    private static final float EXPLOSION_POWER = 6.0f;
    
    private static boolean goalAdded = false;
    /**
     * Reset in method_6264 and method_6270, so the horn sound plays at most once per run.
     */
    private boolean hasPlayedSound = false;
    private boolean isHornCommanded = false;
    
    public TNTAttackGoal(class_7298 allay) {
        this.allay = allay;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }
    
    /**
     * Returns at once unless the stack matches field_8626; the scan over method_35115 stops at the
     * first TNTAttackGoal, so repeated calls add no second instance while the check works.
     */
    public static void addTNTGoalToAllay(class_7298 allay) {
        if (!allay.method_5998(class_1268.field_5808).method_31574(class_1802.field_8626)) {
            return;
        }
        
        class_1355 goalSelector = ((MobEntityAccessor) allay).getGoalSelector();
        boolean hasGoal = false;
        
        try {
            for (class_4135 goal : goalSelector.method_35115()) {
                if (goal.method_19058() instanceof TNTAttackGoal) {
                    hasGoal = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        
        if (!hasGoal) {
            // Priority 0 is a smaller number than the 3 that AllayEntityMixin gives
            // FindTNTInChestGoal.
            goalSelector.method_6277(0, new TNTAttackGoal(allay));
        }
    }
    
    @Override
    public boolean method_6264() {
        if (!allay.method_5998(class_1268.field_5808).method_31574(class_1802.field_8626)) {
            return false;
        }
        
        // Copies target and hornCommanded out of the shared entry, and clears hasPlayedSound so a
        // new run can play the sound again.
        AllayTargetingManager.TargetInfo targetInfo = AllayTargetingManager.getTargetInfo(allay);
        if (targetInfo != null && targetInfo.target != null && targetInfo.target.method_5805()) {
            target = targetInfo.target;
            isHornCommanded = targetInfo.hornCommanded;
            hasPlayedSound = false;
            return true;
        }
        
        return false;
    }
    
    @Override
    public boolean method_6266() {
        if (!allay.method_5998(class_1268.field_5808).method_31574(class_1802.field_8626)) {
            return false;
        }
        
        AllayTargetingManager.TargetInfo targetInfo = AllayTargetingManager.getTargetInfo(allay);
        if (targetInfo != null && targetInfo.target != null && targetInfo.target.method_5805()) {
            target = targetInfo.target;
            isHornCommanded = targetInfo.hornCommanded;
            return true;
        }
        
        // After the entry is cleared or pruned, the goal keeps its last copied target while it
        // passes method_5805 and stays in range; for example, a horn-commanded run continues up to
        // 128 blocks away, and a normal one up to 16.
        double maxRange = isHornCommanded ? HORN_DETECTION_RANGE : DETECTION_RANGE;
        return target != null && target.method_5805() && allay.method_5858(target) < maxRange * maxRange;
    }
    
    @Override
    public void method_6268() {
        if (target == null) return;
        
        if (isHornCommanded && !hasPlayedSound) {
            allay.method_5783(class_3417.field_14898, 1.0f, 1.0f);
            hasPlayedSound = true;
        }
        
        allay.method_5988().method_6226(target, 30.0F, 30.0F);
        
        double squaredDistance = allay.method_5858(target);
        if (squaredDistance < EXPLOSION_RANGE * EXPLOSION_RANGE) {
            explode();
        } else if (squaredDistance < DIRECT_FLIGHT_RANGE * DIRECT_FLIGHT_RANGE) {
            // A unit vector toward the target, scaled by 0.5 for horn commands or 0.3 otherwise;
            // for example, dx=3, dy=0, dz=4 gives length 5 and a normal velocity of (0.18, 0,
            // 0.24).
            double dx = target.method_23317() - allay.method_23317();
            double dy = target.method_23318() - allay.method_23318();
            double dz = target.method_23321() - allay.method_23321();
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (length > 0) {
                double velocityMultiplier = isHornCommanded ? 0.5 : 0.3;
                allay.method_18800(dx / length * velocityMultiplier, dy / length * velocityMultiplier, dz / length * velocityMultiplier);
            }
        } else {
            // Beyond 15 blocks, navigation is reissued on every call at 4.0 for horn commands and
            // 1.5 otherwise.
            double speed = isHornCommanded ? HORN_SPEED : NORMAL_SPEED;
            allay.method_5942().method_6335(target, speed);
        }
    }
    
    private class_1309 findNearestHostile() {
        class_1937 world = allay.method_37908();
        List<class_1309> entities = world.method_8390(class_1309.class, allay.method_5829().method_1014(DETECTION_RANGE),
            entity -> isHostile(entity) && entity.method_5805());
        
        class_1309 nearest = null;
        double nearestSquaredDistance = Double.MAX_VALUE;
        
        for (class_1309 entity : entities) {
            double squaredDistance = allay.method_5858(entity);
            if (squaredDistance < nearestSquaredDistance) {
                nearestSquaredDistance = squaredDistance;
                nearest = entity;
            }
        }
        
        return nearest;
    }
    
    private boolean isHostile(class_1309 entity) {
        return entity instanceof class_1569;
    }
    
    private void explode() {
        // Does nothing when field_9236 is true. Otherwise the allay is passed as the explosion
        // source, which AllayDamageMixin checks to spare other class_7298 entities, and the map
        // entry is cleared before method_31472 so no entry is left for this UUID.
        if (!allay.method_37908().field_9236) {
            allay.method_37908().method_8437(allay, allay.method_23317(), allay.method_23318(), allay.method_23321(), EXPLOSION_POWER, class_1937.class_7867.field_40890);
            AllayTargetingManager.clearTarget(allay);
            allay.method_31472();
        }
    }
    
    @Override
    public void method_6270() {
        target = null;
        hasPlayedSound = false;
        // Also calls method_6340 on the same navigation that method_6268 drives.
        allay.method_5942().method_6340();
    }
}
