// Stand-in for Minecraft's AI goal; class_4134 field_18405 is move, field_18406 look.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public void method_6265(EnumSet<class_4134> controls) {
        this.controls = controls;
    }

    public abstract boolean method_6264();

    public boolean method_6266() {
        return method_6264();
    }

    public void method_6268() {
    }

    public void method_6270() {
    }

    public enum class_4134 {
        field_18405, field_18406
    }
}
