/*
 * Checks what blowing a goat horn does on the test world. blow spawns a player at the origin and
 * gives it a horn with an optional instrument tag. The player aims its eyes at the target's eye
 * point, uses the horn and is then removed. Each test checks which mobs carry the exact effect
 * that marked looks for and which allays got an entry from AllayTargetingManager.
 */
package jalteto.bombsquadallay;

import static jalteto.bombsquadallay.AllayTargetingManager.getTargetInfo;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class HornTest extends WorldTest {
    static final String SEEK = "minecraft:seek_goat_horn";

    /** A player at the origin blows a goat horn with the instrument, or no tag, looking at the target. */
    static void blow(class_1937 world, String instrument, class_1297 target) {
        class_1657 player = world.spawn(new class_1657(world), 0, 64, 0);
        class_1799 horn = new class_1799(class_1802.GOAT_HORN, 1);
        if (instrument != null) {
            horn.tag = new class_2487();
            horn.tag.putString("instrument", instrument);
        }
        player.method_6122(class_1268.field_5808, horn);
        player.lookAt(target.method_5836(1.0f));
        player.useItem(class_1268.field_5808);
        player.method_31472();
    }

    static boolean marked(class_1309 entity) {
        // The record must match in every field: glowing for 400 ticks at amplifier 0, not ambient,
        // visible.
        return entity.effects.contains(new class_1293(class_1294.field_5912, 400, 0, false, true));
    }

    @Test
    void seekHornMarksTheLookedAtMobAndCommandsNearbyTntAllaysAtIt() {
        class_1308 mob = mob(10);
        List<class_7298> allays = List.of(allay(-3, 2, true), allay(5, -20, true));
        blow(world, SEEK, mob);
        assertTrue(marked(mob));
        for (class_7298 allay : allays) {
            assertSame(mob, getTargetInfo(allay).target);
            assertTrue(getTargetInfo(allay).hornCommanded);
        }
    }

    @Test
    void hornPicksTheNearestMobInLineAndLeavesAllaysWithoutTntOrBeyond32Blocks() {
        class_1308 near = mob(8);
        class_1308 far = mob(16);
        class_7298 empty = allay(2, 2, false);
        class_7298 distant = allay(-34, 0, true);
        // Aiming at the mob at x 16 runs the sight line through the one at x 8 first, and only
        // that nearer mob is marked; neither the empty allay nor the one 34 blocks out gets an
        // entry.
        blow(world, SEEK, far);
        assertTrue(marked(near));
        assertFalse(marked(far));
        assertNull(getTargetInfo(empty));
        assertNull(getTargetInfo(distant));
    }

    @Test
    void hornDoesNothingWithAnotherInstrumentNoTagABlockInTheWayOrOnTheClient() {
        class_1308 mob = mob(10);
        class_7298 allay = allay(2, 2, true);
        blow(world, "minecraft:ponder_goat_horn", mob);
        blow(world, null, mob);
        // Both eye points sit at y 65.62, within this block's height, and the block lies at x 5
        // between the player at x 0 and the mob at x 10.
        world.solidBlocks.add(new class_2338(5, 65, 0));
        blow(world, SEEK, mob);
        class_1937 client = new class_1937(true);
        class_1308 clientMob = client.spawn(new class_1308(client), 10, 64, 0);
        blow(client, SEEK, clientMob);
        assertFalse(marked(mob) || marked(clientMob));
        assertNull(getTargetInfo(allay));
    }
}
