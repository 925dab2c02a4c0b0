// Stand-in for Minecraft's status effects: field_5912 is glowing.
package net.minecraft;

public enum class_1294 {
    field_5912
}
