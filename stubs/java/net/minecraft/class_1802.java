// Stand-in for Minecraft's items: field_8626 is TNT.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8626 = new class_1792();
    public static final class_1792 GOAT_HORN = new class_7430();
}
