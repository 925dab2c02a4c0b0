// Stand-in for Minecraft's living entity: health, hands and status effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20;
    public final List<class_1293> effects = new ArrayList<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1309(class_1937 world) {
        super(world);
    }

    /** Knocked away from the direction (x, z). */
    public void method_6005(double strength, double x, double z) {
        velocity = velocity.method_1020(new class_243(x, 0, z).method_1029().method_1021(strength));
    }

    public void method_6092(class_1293 effect) {
        effects.add(effect);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.EMPTY);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    /** Takes the damage and dies at no health. */
    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        if (health <= 0) {
            method_31472();
        }
        return true;
    }
}
