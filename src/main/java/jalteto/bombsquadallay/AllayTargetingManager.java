/*
 * Keeps a static map from each class_7298's method_5667 UUID to its current target, whether
 * GoatHornItemMixin set it through a horn command, and when it was set. TNTAttackGoal,
 * EntityPushMixin and LivingEntityKnockbackMixin read the map through getTargetInfo, which removes
 * an entry on read when its target is null or fails method_5805.
 */
package jalteto.bombsquadallay;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_7298;

public class AllayTargetingManager {
    /**
     * Keyed by UUID, so a later setTarget for the same class_7298 replaces its earlier entry
     * instead of adding a second one.
     */
    private static final Map<UUID, TargetInfo> ALLAY_TARGETS = new HashMap<>();
    
    public static class TargetInfo {
        public class_1309 target;
        public boolean hornCommanded;
        public long commandTime;
        
        public TargetInfo(class_1309 target, boolean hornCommanded) {
            this.target = target;
            this.hornCommanded = hornCommanded;
            // Stamped in wall-clock milliseconds when the entry is made.
            this.commandTime = System.currentTimeMillis();
        }
    }
    
    public static void setTarget(class_7298 allay, class_1309 target, boolean hornCommanded) {
        ALLAY_TARGETS.put(allay.method_5667(), new TargetInfo(target, hornCommanded));
    }
    
    public static TargetInfo getTargetInfo(class_7298 allay) {
        TargetInfo info = ALLAY_TARGETS.get(allay.method_5667());
        // An entry whose target is null or fails method_5805 is removed here and null is returned,
        // so callers only get entries whose target passed method_5805 at this moment.
        if (info != null && (info.target == null || !info.target.method_5805())) {
            ALLAY_TARGETS.remove(allay.method_5667());
            return null;
        }
        return info;
    }
    
    public static void clearTarget(class_7298 allay) {
        ALLAY_TARGETS.remove(allay.method_5667());
    }
    
    public static void commandAllNearbyAllays(class_1657 player, class_1309 target) {
        if (target == null) return;
        
        // Only class_7298 entities inside the player's box grown by 32.0 on each side get the
        // target, and only if their method_5998(field_5808) stack matches field_8626; each is
        // marked horn-commanded, replacing any earlier entry.
        player.method_37908().method_8390(class_7298.class, player.method_5829().method_1014(32.0),
            allay -> allay.method_5998(class_1268.field_5808).method_31574(class_1802.field_8626))
            .forEach(allay -> setTarget(allay, target, true));
    }
}
