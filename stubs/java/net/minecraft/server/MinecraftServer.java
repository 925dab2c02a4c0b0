// Stand-in for Minecraft's game server: loads a small example world, runs it and prints what happens in it.
package net.minecraft.server;

import net.minecraft.Chest;
import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_7298;

/**
 * Concrete and run as a Runnable here; Minecraft's server class is abstract.
 */
public class MinecraftServer implements Runnable {
    private final class_1937 world = new class_1937(false);
    private final Chest chest = new Chest(new class_1799(class_1802.field_8626, 5));
    private class_1657 player;
    private class_7298 allay;
    private class_1308 mob;

    /** A player holding a seek goat horn, an empty-handed allay, a chest with TNT near it, a hostile mob ahead. */
    public void method_3735() {
        player = world.spawn(new class_1657(world), 0, 64, 0);
        class_1799 horn = new class_1799(class_1802.GOAT_HORN, 1);
        horn.tag = new class_2487();
        horn.tag.putString("instrument", "minecraft:seek_goat_horn");
        player.method_6122(class_1268.field_5808, horn);
        allay = world.spawn(new class_7298(world), 3, 64, -4);
        world.blockEntities.put(new class_2338(8, 64, -4), chest);
        mob = world.spawn(new Zombie(world), 0, 64, 20);
        player.lookAt(mob.method_5836(1.0f));
    }

    /** Runs up to 400 ticks, the player blowing the horn once the allay holds TNT; prints each change. */
    @Override
    public void run() {
        method_3735();
        String[] last = new String[5];
        boolean hornUsed = false;
        // Ticks run back to back, whereas Minecraft's server paces them at twenty a second until
        // it is stopped.
        for (int tick = 1; tick <= 400 && allay.method_5805(); tick++) {
            if (!hornUsed && allay.method_5998(class_1268.field_5808).method_31574(class_1802.field_8626)) {
                System.out.println("tick " + tick + ": the player blows the seek goat horn at the mob");
                player.useItem(class_1268.field_5808);
                hornUsed = true;
            }
            world.tick();
            String[] facts = {
                "allay holds " + allay.method_5998(class_1268.field_5808).count + " TNT" + (allay.method_5805() ? "" : ", removed"),
                "chest keeps " + chest.count(class_1802.field_8626) + " TNT",
                "allay is about " + 5 * Math.round(Math.sqrt(allay.method_5858(mob)) / 5) + " blocks from the mob",
                "mob effects " + mob.effects.stream().map(effect -> effect.effect() + " for " + effect.duration() + " ticks").toList()
                    + ", health " + mob.health + (mob.method_5805() ? "" : ", removed"),
                "explosions " + world.explosions.stream().map(explosion -> String.format("power %.1f at (%.1f, %.1f, %.1f)",
                    explosion.power(), explosion.pos().x(), explosion.pos().y(), explosion.pos().z())).toList()
            };
            for (int fact = 0; fact < facts.length; fact++) {
                if (!facts[fact].equals(last[fact])) {
                    System.out.println("tick " + tick + ": " + facts[fact]);
                }
            }
            last = facts;
        }
    }

    private static class Zombie extends class_1308 implements class_1569 {
        Zombie(class_1937 world) {
            super(world);
        }
    }
}
