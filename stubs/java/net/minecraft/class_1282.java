// Stand-in for Minecraft's damage source: a damage type tag, or none, and the attacker, or none.
package net.minecraft;

public record class_1282(class_8103 tag, class_1297 attacker) {
    public boolean method_48789(class_8103 tag) {
        return this.tag == tag;
    }

    public class_1297 method_5529() {
        return attacker;
    }
}
