// Stand-in for Minecraft's hostile marker.
package net.minecraft;

public interface class_1569 {
}
