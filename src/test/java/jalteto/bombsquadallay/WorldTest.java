/*
 * Gives each test a world with helpers to spawn allays, optionally holding one TNT, and mobs, to
 * run a number of world ticks and to check for TNT in the main hand.
 */
package jalteto.bombsquadallay;

import net.minecraft.*;

/** A stand-in world at y 64 that a test fills and ticks. */
abstract class WorldTest {
    static final class_1792 TNT = class_1802.field_8626;
    /**
     * JUnit makes a new instance for each test method, so no test sees another's entities.
     */
    final class_1937 world = new class_1937(false);

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    class_7298 allay(double x, double z, boolean tnt) {
        class_7298 allay = world.spawn(new class_7298(world), x, 64, z);
        if (tnt) {
            allay.method_6122(class_1268.field_5808, new class_1799(TNT, 1));
        }
        return allay;
    }

    class_1308 mob(double x) {
        return world.spawn(new class_1308(world), x, 64, 0);
    }

    static boolean holdsTnt(class_1309 entity) {
        return entity.method_5998(class_1268.field_5808).method_31574(TNT);
    }
}
