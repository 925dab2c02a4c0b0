/*
 * Checks how allays without TNT fetch it from chests on the test world. The chest helper stores a
 * Chest block entity at (x, 64, 0), so x alone sets its distance from an allay at the origin. Most
 * tests tick the world 300 times and then inspect the hand and the chest. The last test drives
 * FindTNTInChestGoal by hand to see when it gives up and how its cooldown counts.
 */
package jalteto.bombsquadallay;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import jalteto.bombsquadallay.goal.FindTNTInChestGoal;
import jalteto.bombsquadallay.mixin.MobEntityAccessor;

class FetchTntTest extends WorldTest {
    Chest chest(int x, class_1799 stack) {
        Chest chest = new Chest(stack);
        world.blockEntities.put(new class_2338(x, 64, 0), chest);
        return chest;
    }

    @Test
    void allayTakesOneTntFromANearbyChestThenGetsOneAttackGoal() {
        class_7298 allay = allay(0, 0, false);
        Chest chest = chest(6, new class_1799(TNT, 5));
        tick(300);
        assertTrue(holdsTnt(allay));
        assertEquals(1, allay.method_5998(class_1268.field_5808).count);
        assertEquals(4, chest.count(TNT));
        assertTrue(chest.dirty);
        // The selector returns its goals in insertion order, so the list shows the fetch goal
        // added at priority 3 before the attack goal at priority 0, and it must hold no other
        // entries.
        List<String> goals = ((MobEntityAccessor) allay).getGoalSelector().method_35115().stream()
            .map(goal -> goal.priority() + " " + goal.method_19058().getClass().getSimpleName()).toList();
        assertEquals(List.of("3 FindTNTInChestGoal", "0 TNTAttackGoal"), goals);
    }

    @Test
    void allayStaysEmptyHandedWithoutTntWithin16Blocks() {
        class_7298 allay = allay(0, 0, false);
        chest(3, new class_1799(class_1802.GOAT_HORN, 1));
        Chest far = chest(17, new class_1799(TNT, 5));
        tick(300);
        assertFalse(holdsTnt(allay));
        assertEquals(5, far.count(TNT));
    }

    @Test
    void allayHoldingAnotherItemKeepsIt() {
        class_7298 allay = allay(0, 0, false);
        allay.method_6122(class_1268.field_5808, new class_1799(class_1802.GOAT_HORN, 1));
        chest(1, new class_1799(TNT, 5));
        tick(300);
        assertTrue(allay.method_5998(class_1268.field_5808).method_31574(class_1802.GOAT_HORN));
    }

    @Test
    void chestEmptiedBeforeArrivalIsGivenUpAndAStopStartsA100CheckCooldown() {
        class_7298 allay = allay(0, 0, false);
        Chest chest = chest(1, new class_1799(TNT, 1));
        FindTNTInChestGoal goal = new FindTNTInChestGoal(allay);
        assertTrue(goal.method_6264());
        chest.stacks.get(0).count = 0;
        goal.method_6268();
        assertFalse(goal.method_6266());
        assertFalse(holdsTnt(allay));

        chest.stacks.get(0).count = 1;
        goal.method_6270();
        // The cooldown counts start checks, not ticks: after the stop, 100 checks fail even though
        // the chest holds TNT again, and the 101st succeeds.
        for (int check = 0; check < 100; check++) {
            assertFalse(goal.method_6264());
        }
        assertTrue(goal.method_6264());
    }
}
