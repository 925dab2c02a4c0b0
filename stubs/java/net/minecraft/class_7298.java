// Stand-in for Minecraft's allay.
package net.minecraft;

public class class_7298 extends class_1308 {
    public class_7298(class_1937 world) {
        super(world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Minecraft's allay ignores hits from its liked player.
        return super.method_5643(source, amount);
    }
}
