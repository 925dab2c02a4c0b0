// Stand-in for Minecraft's damage type tags: field_42249 is explosion.
package net.minecraft;

public enum class_8103 {
    field_42249
}
