// Stand-in mod loader: reads the mod's fabric.mod.json, applies its mixins with the Mixin library,
// posts InitEvent to its event bus entrypoints, then runs the game stand-in.
package stubs.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.modificationstation.stationapi.api.event.mod.InitEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.util.Namespace;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Main {
    public static void main(String[] args) throws Throwable {
        JsonObject mod = new JsonParser().parse(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Namespace.modId = mod.get("id").getAsString();

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        ClassLoader game = LoaderMixinService.LOADER;
        Thread.currentThread().setContextClassLoader(game);
        InitEvent event = new InitEvent();
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("stationapi:event_bus")) {
            post(Class.forName(entrypoint.getAsString(), true, game), event);
        }
        Class.forName("net.minecraft.client.Minecraft", true, game)
                .getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Calls the type's listeners of the event: static ones through its registered lookup. */
    private static void post(Class<?> type, Object event) throws Throwable {
        Object instance = null;
        for (Method listener : type.getDeclaredMethods()) {
            if (!listener.isAnnotationPresent(EventListener.class)
                    || !listener.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (Modifier.isStatic(listener.getModifiers())) {
                EntrypointManager.getLookup(type).unreflect(listener).invoke(event);
            } else {
                if (instance == null) {
                    instance = type.getDeclaredConstructor().newInstance();
                }
                listener.invoke(instance, event);
            }
        }
    }
}
