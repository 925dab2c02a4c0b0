// Stand-in for Minecraft's world: entities, block entities by position, full solid blocks, and what was heard and exploded.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final Set<class_2338> solidBlocks = new HashSet<>();
    public final List<class_3417> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public class_1937(boolean client) {
        this.field_9236 = client;
    }

    public <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.pos = new class_243(x, y, z);
        entities.add(entity);
        return entity;
    }

    public void tick() {
        // Entities that are no longer alive stay in the list and are only skipped, where Minecraft
        // removes them from the world.
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity.method_5805()) {
                entity.method_5773();
            }
        }
    }

    public class_239 method_17742(class_3959 context) {
        return solidBlocks.stream()
            .flatMap(block -> new class_238(block.x(), block.y(), block.z(), block.x() + 1, block.y() + 1, block.z() + 1)
                .method_992(context.start(), context.end()).stream())
            .min(Comparator.comparingDouble(context.start()::method_1022))
            .map(hit -> new class_239(class_239.class_240.BLOCK, hit))
            .orElse(new class_239(class_239.class_240.field_1333, context.end()));
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, entity -> true);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Hurts each living entity within twice the power, less the farther it is, by the source's explosion. */
    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
        class_243 center = new class_243(x, y, z);
        double radius = 2 * power;
        explosions.add(new Explosion(source, center, power, type));
        class_1282 damage = new class_1282(class_8103.field_42249, source);
        for (class_1309 entity : method_8390(class_1309.class, new class_238(x, y, z, x, y, z).method_1014(radius),
            entity -> entity.pos.method_1022(center) < radius)) {
            // Damage falls linearly with distance, ignores cover and gives no knockback, unlike
            // Minecraft's exposure-based explosion damage.
            entity.method_5643(damage, (float) ((1 - entity.pos.method_1022(center) / radius) * 2 * radius));
        }
    }

    public record Explosion(class_1297 source, class_243 pos, float power, class_7867 type) {
    }

    public enum class_7867 {
        field_40890
    }
}
