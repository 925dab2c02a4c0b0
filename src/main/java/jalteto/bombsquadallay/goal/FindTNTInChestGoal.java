/*
 * method_6264 scans a cube around the allay for a block entity implementing class_1263 with a
 * field_8626 stack in any slot, and stores that position in targetChest. method_6268 then paths
 * toward the position until the squared distance is below 4, and takes one item from the first
 * matching slot. method_6266 keeps the goal going while targetChest is set and the field_5808
 * stack is still empty by method_7960. method_6270 clears the position and sets a 100-call
 * cooldown.
 */
package jalteto.bombsquadallay.goal;

import java.util.EnumSet;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_7298;

/**
 * Sends an allay whose main hand is empty to a nearby inventory block entity that holds field_8626,
 * and takes one.
 */
public class FindTNTInChestGoal extends class_1352 {
    private final class_7298 allay;
    private class_2338 targetChest;
    /**
     * Radius of the cube scanned around the allay; 16 each way gives 33 × 33 × 33 = 35,937
     * positions per scan.
     */
    private static final int SEARCH_RANGE = 16;
    /**
     * Counted down once per method_6264 call that passes the empty-stack check, so after
     * method_6270 sets it to 100, the next 100 such calls return false without scanning.
     */
    private int cooldown = 0;
    
    public FindTNTInChestGoal(class_7298 allay) {
        this.allay = allay;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }
    
    @Override
    public boolean method_6264() {
        // An allay already holding the item, or another it would lose, does not search.
        if (!allay.method_5998(class_1268.field_5808).method_7960()) {
            return false;
        }
        
        if (cooldown > 0) {
            cooldown--;
            return false;
        }
        
        targetChest = findChestWithTNT();
        return targetChest != null;
    }
    
    @Override
    public boolean method_6266() {
        // Keeps running until something is in hand, or until targetChest is cleared after an
        // attempt.
        return targetChest != null && allay.method_5998(class_1268.field_5808).method_7960();
    }
    
    @Override
    public void method_6268() {
        if (targetChest == null) return;
        
        // Squared distance between block positions, so the 4.0 threshold means closer than 2
        // blocks; for example, an offset of (1, 1, 1) gives 3 and triggers the take.
        double squaredDistance = allay.method_24515().method_10262(targetChest);
        
        if (squaredDistance < 4.0) {
            tryTakeTNTFromChest();
        } else {
            // Aims at the horizontal centre of the block (+0.5 on x and z) at speed 1.0, and is
            // reissued on every call until the allay is close enough.
            allay.method_5942().method_6337(
                targetChest.method_10263() + 0.5,
                targetChest.method_10264(),
                targetChest.method_10260() + 0.5,
                1.0
            );
        }
    }
    
    @Override
    public void method_6270() {
        targetChest = null;
        // Runs however the goal ends, whether one item was taken or the chest was abandoned.
        cooldown = 100;
    }
    
    private class_2338 findChestWithTNT() {
        class_1937 world = allay.method_37908();
        class_2338 allayPos = allay.method_24515();
        
        // Iterates x, then y, then z from -16 to 16 and returns the first match, so the chosen
        // block is the first in this order, not the nearest.
        for (int x = -SEARCH_RANGE; x <= SEARCH_RANGE; x++) {
            for (int y = -SEARCH_RANGE; y <= SEARCH_RANGE; y++) {
                for (int z = -SEARCH_RANGE; z <= SEARCH_RANGE; z++) {
                    class_2338 pos = allayPos.method_10069(x, y, z);
                    class_2586 blockEntity = world.method_8321(pos);
                    
                    if (blockEntity instanceof class_1263 inventory) {
                        if (hasTNT(inventory)) {
                            return pos;
                        }
                    }
                }
            }
        }
        
        return null;
    }
    
    private boolean hasTNT(class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_31574(class_1802.field_8626)) {
                return true;
            }
        }
        return false;
    }
    
    private void tryTakeTNTFromChest() {
        class_1937 world = allay.method_37908();
        class_2586 blockEntity = world.method_8321(targetChest);
        
        if (blockEntity instanceof class_1263 inventory) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (stack.method_31574(class_1802.field_8626)) {
                    // method_7971(1) yields the one-item tntStack from this slot; that stack is
                    // then put in the allay's field_5808 slot by method_6122.
                    class_1799 tntStack = stack.method_7971(1);
                    inventory.method_5431();
                    
                    allay.method_6122(class_1268.field_5808, tntStack);
                    
                    // Clearing targetChest makes method_6266 return false, which ends the goal and
                    // starts the cooldown in method_6270.
                    targetChest = null;
                    return;
                }
            }
        }
        
        // The chest no longer holds TNT, so give up on it
        targetChest = null;
    }
}
