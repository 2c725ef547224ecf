// Stand-in for Minecraft's SoundManager: prints each sound it plays and keeps it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_1109> played = new ArrayList<>();

    public void method_4873(class_1109 sound) {
        System.out.println("Playing sound " + sound.sound().id());
        played.add(sound);
    }
}
