// Stand-in for Minecraft's mob: each tick it runs its goals, then its navigation.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1333 lookControl = new class_1333(this);
    private final class_1408 navigation = new class_1408(this);

    public class_1308(class_1937 world) {
        super(world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6201.tick();
        navigation.tick();
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public class_1408 method_5942() {
        return navigation;
    }
}
