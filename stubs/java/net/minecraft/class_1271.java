// Stand-in for Minecraft's result of an item use.
package net.minecraft;

public record class_1271<T>(T value) {
}
