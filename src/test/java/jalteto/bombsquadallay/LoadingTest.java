/*
 * Boots the mod through the Launcher for both sides and checks which entrypoints ran and which
 * mixins were merged into the game classes. Standard error is captured while loading runs, so the
 * greeting printed there can be asserted. The finally block puts it back even if loading throws.
 * Mixin tags each method it merges with MixinMerged naming the mixin class, so the simple names
 * found on the six target classes show which of the seven mixins took effect.
 */
package jalteto.bombsquadallay;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_7298;
import net.minecraft.class_7430;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class LoadingTest {
    @Test
    void loadingCallsTheEntrypointsForTheSideAndAppliesAllSevenMixins() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        List<Object> server;
        List<Object> client;
        try {
            server = Launcher.load(EnvType.SERVER);
            client = Launcher.load(EnvType.CLIENT);
        } finally {
            System.setErr(err);
        }
        assertEquals(List.of(Bombsquadallay.class), server.stream().map(Object::getClass).toList());
        // The client list holds the common entrypoint first and then the client one, because load
        // appends the client entrypoints after the main ones.
        assertEquals(List.of(Bombsquadallay.class, BombsquadallayClient.class), client.stream().map(Object::getClass).toList());
        assertTrue(log.toString().contains("Hello Fabric world!"));

        List<String> applied = Stream.of(MinecraftServer.class, class_1297.class, class_1309.class, class_1308.class,
                class_7298.class, class_7430.class)
            .flatMap(type -> Stream.of(type.getDeclaredMethods()))
            .map(method -> method.getAnnotation(MixinMerged.class)).filter(Objects::nonNull)
            .map(merged -> merged.mixin().substring(merged.mixin().lastIndexOf('.') + 1)).distinct().sorted().toList();
        assertEquals(List.of("AllayDamageMixin", "AllayEntityMixin", "EntityPushMixin", "ExampleMixin",
            "GoatHornItemMixin", "LivingEntityKnockbackMixin", "MobEntityAccessor"), applied);
    }
}
