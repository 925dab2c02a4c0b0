// Stand-in for Minecraft's player.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 world) {
        super(world);
    }

    /** Uses the item in the hand, as a right click does. */
    public void useItem(class_1268 hand) {
        method_5998(hand).item.method_7836(method_37908(), this, hand);
    }
}
