// Stand-in for Minecraft's MinecraftClient: main feeds server packets, one a line, to the mod's mixin.
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import com.pririnia.judekillsound.mixin.ClientPlayNetworkHandlerMixin;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_310 {
    private static final class_310 CLIENT = new class_310();
    private static final ClientPlayNetworkHandlerMixin HANDLER = new ClientPlayNetworkHandlerMixin() {
    };

    public class_638 field_1687 = new class_638();
    public class_1657 field_1724;
    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() {
        return CLIENT;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public static void main(String[] args) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            handle(line);
        }
    }

    public static void handle(String line) throws ReflectiveOperationException {
        String[] word = line.split(" ", 3);
        class_2561 text = new class_2561(line.substring(line.indexOf(' ') + 1));
        Object packet;
        switch (word[0]) {
            case "player" -> {
                class_1657 player = new class_1657(Integer.parseInt(word[1]), new class_2561(word[2]));
                CLIENT.field_1687.entities.put(player.method_5628(), player);
                // Unlike Minecraft, the local player is simply the first player line.
                if (CLIENT.field_1724 == null) {
                    CLIENT.field_1724 = player;
                }
                return;
            }
            case "damage" -> packet = new class_8143(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
            case "status" -> packet = new class_2663(Integer.parseInt(word[1]), Byte.parseByte(word[2]));
            case "chat" -> packet = new class_7439(text);
            case "title" -> packet = new class_5904(text);
            case "subtitle" -> packet = new class_5903(text);
            case "overlay" -> packet = new class_5894(text);
            default -> {
                System.out.println("Unknown line: " + line);
                return;
            }
        }
        for (Method handler : ClientPlayNetworkHandlerMixin.class.getDeclaredMethods()) {
            if (handler.isAnnotationPresent(Inject.class) && handler.getParameterTypes()[0].isInstance(packet)) {
                handler.setAccessible(true);
                handler.invoke(HANDLER, packet, new CallbackInfo(handler.getName(), false));
            }
        }
    }
}
