// Stand-in for Minecraft's ClientPlayNetworkHandler: the mixin's target.
package net.minecraft;

public class class_634 {
}
