/*
 * Hooks the client's packet handler so that each relevant incoming packet is passed to KillTracker
 * before the handler's own code runs. Damage and entity status packets feed kill detection. Game
 * messages go to onGameMessage, while title, subtitle and overlay text go to onStrongUiText, which
 * also accepts a bare "victory".
 */
package com.pririnia.judekillsound.mixin;

import com.pririnia.judekillsound.KillTracker;

import net.minecraft.class_2663;
import net.minecraft.class_5894;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_634;
import net.minecraft.class_7439;
import net.minecraft.class_8143;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {
    /**
     * These HEAD injections never cancel, so the game still processes every packet normally after
     * KillTracker returns.
     */
    @Inject(method = "method_49034(Lnet/minecraft/class_8143;)V", at = @At("HEAD"))
    private void judekillsound$onEntityDamage(class_8143 packet, CallbackInfo ci) {
        KillTracker.onEntityDamage(packet);
    }

    @Inject(method = "method_11148(Lnet/minecraft/class_2663;)V", at = @At("HEAD"))
    private void judekillsound$onEntityStatus(class_2663 packet, CallbackInfo ci) {
        KillTracker.onEntityStatus(packet);
    }

    @Inject(method = "method_43596(Lnet/minecraft/class_7439;)V", at = @At("HEAD"))
    private void judekillsound$onGameMessage(class_7439 packet, CallbackInfo ci) {
        // Routed as non-strong text, so a chat line that only says "victory" does not play the
        // sound.
        KillTracker.onGameMessage(packet.comp_763());
    }

    @Inject(method = "method_34083(Lnet/minecraft/class_5904;)V", at = @At("HEAD"))
    private void judekillsound$onTitle(class_5904 packet, CallbackInfo ci) {
        // Titles, subtitles and overlay messages all share the strong path, so each of them can
        // trigger on a bare "victory".
        KillTracker.onStrongUiText(packet.comp_2281());
    }

    @Inject(method = "method_34082(Lnet/minecraft/class_5903;)V", at = @At("HEAD"))
    private void judekillsound$onSubtitle(class_5903 packet, CallbackInfo ci) {
        KillTracker.onStrongUiText(packet.comp_2280());
    }

    @Inject(method = "method_34076(Lnet/minecraft/class_5894;)V", at = @At("HEAD"))
    private void judekillsound$onOverlayMessage(class_5894 packet, CallbackInfo ci) {
        KillTracker.onStrongUiText(packet.comp_2279());
    }
}
