// Stand-in for Minecraft's axis-aligned box.
package net.minecraft;

import java.util.Optional;

public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238 method_1014(double amount) {
        return new class_238(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    public boolean intersects(class_238 other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
            && minZ < other.maxZ && maxZ > other.minZ;
    }

    /** Where the segment from start to end first meets the box, if it does. */
    public Optional<class_243> method_992(class_243 start, class_243 end) {
        double[] from = {start.x(), start.y(), start.z()};
        double[] to = {end.x(), end.y(), end.z()};
        double[] min = {minX, minY, minZ};
        double[] max = {maxX, maxY, maxZ};
        double enter = 0;
        double leave = 1;
        for (int axis = 0; axis < 3; axis++) {
            double delta = to[axis] - from[axis];
            if (delta == 0) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) {
                    return Optional.empty();
                }
                continue;
            }
            double first = (min[axis] - from[axis]) / delta;
            double second = (max[axis] - from[axis]) / delta;
            enter = Math.max(enter, Math.min(first, second));
            leave = Math.min(leave, Math.max(first, second));
        }
        // A segment that starts inside the box hits at its start here; Minecraft's Box.raycast
        // gives no hit then.
        return enter <= leave ? Optional.of(start.method_1019(end.method_1020(start).method_1021(enter))) : Optional.empty();
    }
}
