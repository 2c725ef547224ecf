// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static final class_310 CLIENT = new class_310();

    public class_638 field_1687 = new class_638();
    public class_1657 field_1724;
    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() {
        return CLIENT;
    }

    public class_1144 method_1483() {
        return soundManager;
    }
}
