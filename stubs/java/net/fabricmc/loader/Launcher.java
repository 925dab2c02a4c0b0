// Stand-in for Fabric Loader's launcher: reads fabric.mod.json, applies the mod's mixins with the real
// Mixin library, calls the entrypoints and starts the stand-in game. Its argument "server" picks the server side.
package net.fabricmc.loader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
    private static final List<String> PARENT_FIRST = List.of("java.", "org.spongepowered.", "org.objectweb.",
        "net.fabricmc.", "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apache.maven.surefire.");
    private static ClassLoader loader;
    private static JsonObject mod;

    public static void main(String[] args) throws Exception {
        load(args.length > 0 && args[0].equals("server") ? EnvType.SERVER : EnvType.CLIENT);
        ((Runnable) loader.loadClass("net.minecraft.server.MinecraftServer").getConstructor().newInstance()).run();
    }

    /** Calls the mod's entrypoints for the side, the client ones only on the client; returns them in call order. */
    public static List<Object> load(EnvType side) throws ReflectiveOperationException {
        List<Object> called = create("main");
        called.forEach(entrypoint -> ((ModInitializer) entrypoint).onInitialize());
        if (side == EnvType.CLIENT) {
            List<Object> client = create("client");
            client.forEach(entrypoint -> ((ClientModInitializer) entrypoint).onInitializeClient());
            called.addAll(client);
        }
        return called;
    }

    private static List<Object> create(String kind) throws ReflectiveOperationException {
        classLoader();
        List<Object> created = new ArrayList<>();
        JsonElement names = mod.getAsJsonObject("entrypoints").get(kind);
        // Only plain class names with a public no-argument constructor are handled here; Fabric
        // Loader also accepts entry objects with an adapter and a value, and field or method
        // references written with ::.
        for (JsonElement name : names != null ? names.getAsJsonArray() : List.<JsonElement>of()) {
            created.add(loader.loadClass(name.getAsString()).getConstructor().newInstance());
        }
        return created;
    }

    /** Sets up Mixin with the mod's configs once; returns the class loader that applies them. */
    public static synchronized ClassLoader classLoader() {
        if (loader != null) {
            return loader;
        }
        ClassLoader parent = Launcher.class.getClassLoader();
        try (InputStreamReader json = new InputStreamReader(parent.getResourceAsStream("fabric.mod.json"))) {
            mod = new JsonParser().parse(json).getAsJsonObject();
            MixinBootstrap.init();
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                // Each entry is read as a plain config name and added for either side; Fabric
                // Loader also accepts objects naming a config and the environment it applies to.
                Mixins.addConfiguration(config.getAsString());
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException("cannot set up the mod's mixins", e);
        }
        IMixinTransformer transformer = (IMixinTransformer) MixinService.factory.createTransformer();
        loader = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    URL url = parent.getResource(name.replace('.', '/') + ".class");
                    if (url == null || url.getProtocol().equals("jrt") || PARENT_FIRST.stream().anyMatch(name::startsWith)) {
                        return super.loadClass(name, resolve);
                    }
                    try (InputStream in = url.openStream()) {
                        byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (java.io.IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        return loader;
    }
}
