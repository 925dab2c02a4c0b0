/*
 * Exercises the goal that sends a TNT-holding allay at a mob to explode. Tests either tick the
 * whole world or build a goal through engage, which sets the target and requires that the goal can
 * start. They then call its tick, continue and stop methods by hand, moving the allay between
 * calls to reach each distance band. Results are read from the world's explosion and sound lists,
 * the allay's navigation and velocity, and AllayTargetingManager's entries.
 */
package jalteto.bombsquadallay;

import static jalteto.bombsquadallay.AllayTargetingManager.getTargetInfo;
import static jalteto.bombsquadallay.AllayTargetingManager.setTarget;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import jalteto.bombsquadallay.goal.TNTAttackGoal;

class AttackTest extends WorldTest {
    TNTAttackGoal engage(class_7298 allay, class_1308 mob, boolean horn) {
        setTarget(allay, mob, horn);
        TNTAttackGoal goal = new TNTAttackGoal(allay);
        assertTrue(goal.method_6264());
        return goal;
    }

    @Test
    void commandedAllayFliesIntoItsTargetAndExplodesSparingAnotherAllay() {
        class_1308 mob = mob(30);
        mob.health = 100;
        class_7298 bomber = allay(0, 0, true);
        class_7298 other = allay(32, 0, false);
        setTarget(bomber, mob, true);
        // The bomber has 200 ticks to cross the 30 blocks to the mob by itself; the other allay, 2
        // blocks past the mob and without TNT, must keep all 20 health.
        tick(200);
        assertTrue(mob.health < 100);
        assertFalse(world.entities.contains(bomber));
        assertNull(getTargetInfo(bomber));
        assertEquals(20, other.health);
    }

    @Test
    void attackPathsBeyond15BlocksFliesStraightWithinThemAndExplodesWithin1Point5() {
        bands(0, true, 4.0, 0.5);
        bands(10, false, 1.5, 0.3);
        assertEquals(1, world.sounds.size());
    }

    /**
     * The mob sits 20 blocks from the allay, so the goal must path at the given speed. Moved to 10
     * blocks, the allay is set flying straight at the mob, along minus x. Moved to 1 block, it
     * explodes with power 6 where it stands and is gone.
     */
    void bands(double z, boolean horn, double speed, double velocity) {
        class_1308 mob = world.spawn(new class_1308(world), 0, 64, z);
        class_7298 allay = allay(20, z, true);
        TNTAttackGoal goal = engage(allay, mob, horn);
        goal.method_6268();
        goal.method_6268();
        assertEquals(speed, allay.method_5942().speed);
        assertEquals(mob.pos, allay.method_5942().destination);
        allay.pos = new class_243(10, 64, z);
        goal.method_6268();
        assertEquals(new class_243(-velocity, 0, 0), allay.velocity);
        allay.pos = new class_243(1, 64, z);
        goal.method_6268();
        assertEquals(new class_1937.Explosion(allay, allay.pos, 6, class_1937.class_7867.field_40890),
            world.explosions.get(world.explosions.size() - 1));
        assertFalse(allay.method_5805());
    }

    @Test
    void attackStopsOnLostTntDeadTargetOrOutOfRangeWithoutAnEntryAndStopsNavigating() {
        class_1308 mob = mob(0);
        class_7298 allay = allay(20, 0, true);
        TNTAttackGoal goal = engage(allay, mob, true);
        AllayTargetingManager.clearTarget(allay);
        // A horn-commanded goal outlives its cleared entry, while an uncommanded one stops.
        assertTrue(goal.method_6266());
        goal = engage(allay, mob, false);
        AllayTargetingManager.clearTarget(allay);
        assertFalse(goal.method_6266());

        goal = engage(allay, mob, true);
        goal.method_6268();
        goal.method_6270();
        assertNull(allay.method_5942().destination);
        // Each stop reason is checked alone: first the empty hand, then, with TNT back, only the
        // removed mob.
        allay.method_6122(class_1268.field_5808, class_1799.EMPTY);
        assertFalse(goal.method_6266());
        allay.method_6122(class_1268.field_5808, new class_1799(TNT, 1));
        mob.method_31472();
        assertFalse(goal.method_6266());
    }

    @Test
    void tntAllayWithALiveHornTargetIsNeitherPushedNorKnockedBackAndANullCommandKeepsIt() {
        class_1308 mob = mob(10);
        class_7298 allay = allay(0, 0, true);
        setTarget(allay, mob, false);
        assertTrue(allay.method_5810());
        setTarget(allay, mob, true);
        AllayTargetingManager.commandAllNearbyAllays(world.spawn(new class_1657(world), 0, 64, 0), null);
        assertFalse(allay.method_5810());
        allay.method_6005(1, 1, 0);
        assertEquals(new class_243(0, 0, 0), allay.velocity);
        mob.method_31472();
        assertTrue(allay.method_5810());
        // Knockback returns once the mob is gone: strength 1 from direction (1, 0) subtracts the
        // unit vector (1, 0, 0) from zero velocity, giving (-1, 0, 0).
        allay.method_6005(1, 1, 0);
        assertEquals(new class_243(-1, 0, 0), allay.velocity);
    }

    @Test
    void onlyAnotherAllaysExplosionDoesNoDamage() {
        class_7298 allay = allay(0, 0, false);
        class_7298 other = allay(5, 0, false);
        // Only the class_8103.field_42249 tag with another allay as attacker is refused; the
        // allay's own, untagged or mob-caused sources each deal 5, taking health from 20 to 5.
        assertFalse(allay.method_5643(new class_1282(class_8103.field_42249, other), 5));
        assertEquals(20, allay.health);
        assertTrue(allay.method_5643(new class_1282(class_8103.field_42249, allay), 5));
        assertTrue(allay.method_5643(new class_1282(null, other), 5));
        assertTrue(allay.method_5643(new class_1282(class_8103.field_42249, mob(10)), 5));
        assertEquals(5, allay.health);
    }
}
