// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private final int id;
    private final class_2561 name;

    public class_1297(int id, class_2561 name) {
        this.id = id;
        this.name = name;
    }

    public int method_5628() {
        return id;
    }

    public class_2561 method_5477() {
        return name;
    }
}
