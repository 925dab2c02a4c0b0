// Stand-in for Minecraft's goat horn item.
package net.minecraft;

public class class_7430 extends class_1792 {
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return super.method_7836(world, user, hand);
    }
}
