// Stand-in for Minecraft's navigation: flies the mob straight to its destination, 0.1 block a tick per unit of speed.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    public class_243 destination;
    public double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public void method_6335(class_1297 entity, double speed) {
        method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
    }

    public void method_6337(double x, double y, double z, double speed) {
        destination = new class_243(x, y, z);
        this.speed = speed;
    }

    public void method_6340() {
        destination = null;
    }

    void tick() {
        if (destination == null) {
            return;
        }
        double step = speed * 0.1;
        if (mob.pos.method_1022(destination) <= step) {
            mob.pos = destination;
            destination = null;
        } else {
            // The mob flies straight through blocks here, while Minecraft's navigation follows a
            // computed path.
            mob.pos = mob.pos.method_1019(destination.method_1020(mob.pos).method_1029().method_1021(step));
        }
    }
}
