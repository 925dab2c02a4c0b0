// Stand-in for Minecraft's entity: a 0.6 by 1.8 box at a position, moved by its velocity each tick.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    public class_243 pos = new class_243(0, 0, 0);
    public class_243 velocity = pos;
    public float yaw;
    public float pitch;
    private boolean removed;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    /**
     * Moving by the velocity and then scaling it by 0.9 each tick is this stub's own rule; the
     * game's base entity tick does not move the entity.
     */
    public void method_5773() {
        pos = pos.method_1019(velocity);
        velocity = velocity.method_1021(0.9);
    }

    public boolean method_5810() {
        return true;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_238 method_5829() {
        return new class_238(pos.x() - 0.3, pos.y(), pos.z() - 0.3, pos.x() + 0.3, pos.y() + 1.8, pos.z() + 0.3);
    }

    public double method_23317() {
        return pos.x();
    }

    public double method_23318() {
        return pos.y();
    }

    public double method_23321() {
        return pos.z();
    }

    public double method_5858(class_1297 other) {
        double distance = pos.method_1022(other.pos);
        return distance * distance;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_5783(class_3417 sound, float volume, float pitch) {
        world.sounds.add(sound);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.x()), (int) Math.floor(pos.y()), (int) Math.floor(pos.z()));
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public boolean method_5805() {
        return !removed;
    }

    /**
     * Ignores the tick delta and gives every entity eyes 1.62 up, unlike the game, which
     * interpolates and uses each entity's own eye height.
     */
    public class_243 method_5836(float tickDelta) {
        return pos.method_1019(new class_243(0, 1.62, 0));
    }

    public class_243 method_5828(float tickDelta) {
        double yawRadians = Math.toRadians(yaw);
        double pitchRadians = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians),
            Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    /** Faces this entity's eyes toward a point. */
    public void lookAt(class_243 point) {
        class_243 delta = point.method_1020(method_5836(1.0f));
        yaw = (float) Math.toDegrees(Math.atan2(-delta.x(), delta.z()));
        pitch = (float) Math.toDegrees(-Math.atan2(delta.y(), Math.hypot(delta.x(), delta.z())));
    }
}
