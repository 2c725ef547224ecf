/*
 * Detects when the local player kills another player or wins a match, and plays a custom sound at
 * most once every two seconds. Damage packets record which player the local player last hit and
 * when. A later status packet with code 3 for that same player within five seconds counts as a
 * kill. Chat, title, subtitle and overlay text is scanned for win phrases separately. All state is
 * static and shared by these entry points.
 */
package com.pririnia.judekillsound;

import java.util.Locale;

import net.minecraft.class_1109;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2663;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_8143;

public final class KillTracker {
    /**
     * A kill counts only if the status packet arrives within 5 s of the local player's last hit on
     * that player; e.g. a hit at 10.0 s and a status at 14.9 s plays the sound, while a status at
     * 15.1 s does not.
     */
    private static final long KILL_WINDOW_NANOS = 5_000_000_000L;
    /**
     * Minimum gap between two plays, so a kill and a win message arriving together sound only
     * once.
     */
    private static final long SOUND_DEDUP_NANOS = 2_000_000_000L;

    private static final class_3414 KILL_SOUND = class_3414.method_47908(class_2960.method_60655("judekillsound", "kill"));

    /**
     * Entity id of the player the local player last damaged, or -1 when nothing is tracked.
     */
    private static int trackedPlayerId = -1;
    private static long lastLocalDamageNanos = 0L;
    /**
     * Long.MIN_VALUE marks that no sound has played yet; playKillSound checks for it directly
     * because now minus MIN_VALUE would overflow.
     */
    private static long lastKillSoundNanos = Long.MIN_VALUE;

    private KillTracker() {
    }

    public static void onEntityDamage(class_8143 packet) {
        class_310 client = class_310.method_1551();
        // Without a world or local player, any tracking left from earlier is dropped.
        if (client.field_1687 == null || client.field_1724 == null) {
            clearTrackedDamage();
            return;
        }

        class_1297 damaged = client.field_1687.method_8469(packet.comp_1267());
        // Only hits on other players matter; damage to mobs or to the local player leaves the
        // tracked target unchanged.
        if (!(damaged instanceof class_1657) || damaged == client.field_1724) {
            return;
        }

        class_1297 attacker = packet.method_49071(client.field_1687).method_5529();
        if (attacker == client.field_1724) {
            trackedPlayerId = damaged.method_5628();
            lastLocalDamageNanos = System.nanoTime();
        } else if (attacker != null && trackedPlayerId == damaged.method_5628()) {
            clearTrackedDamage();
        }
    }

    public static void onEntityStatus(class_2663 packet) {
        // Only status code 3 is acted on; every other code returns before any state is touched.
        if (packet.method_11470() != 3) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            clearTrackedDamage();
            return;
        }

        class_1297 entity = packet.method_11469(client.field_1687);
        if (!(entity instanceof class_1657) || entity == client.field_1724) {
            return;
        }

        // A death of any other player neither plays the sound nor clears the current target.
        if (entity.method_5628() == trackedPlayerId) {
            long elapsed = System.nanoTime() - lastLocalDamageNanos;
            if (elapsed >= 0L && elapsed <= KILL_WINDOW_NANOS) {
                playKillSound();
            }
            // Cleared whether or not the window held, so one hit cannot credit a second death.
            clearTrackedDamage();
        }
    }

    public static void onStrongUiText(class_2561 text) {
        handleWinText(text, true);
    }

    public static void onGameMessage(class_2561 text) {
        handleWinText(text, false);
    }

    /*
     * Plays the kill sound when the text announces a win for the local player.
     * The bare "victory" check only applies to titles, subtitles and overlay messages.
     */
    private static void handleWinText(class_2561 text, boolean strongUi) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || text == null) {
            return;
        }

        String message = normalize(text.getString());
        if (message.isEmpty()) {
            return;
        }

        // Normalized the same way, so colour codes and case in the player's name match the message
        // text.
        String myName = normalize(client.field_1724.method_5477().getString());

        boolean localWonPhrase =
            message.contains("you won")
                || message.contains("you win")
                || message.contains("you have won")
                || message.contains("you defeated");

        // Requires the player's own name together with a win word, e.g. "steve wins the round"; an
        // empty name is rejected because contains("") is always true.
        boolean localNameVictoryPhrase =
            !myName.isEmpty()
                && message.contains(myName)
                && (message.contains("winner")
                || message.contains(" won")
                || message.contains(" wins"));

        // Victory must be a whole word bounded by spaces or the ends of the string, so text such
        // as "victorious" alone does not trigger.
        boolean strongVictoryTitle =
            strongUi
                && (message.equals("victory")
                || message.startsWith("victory ")
                || message.endsWith(" victory")
                || message.contains(" victory "));

        if (localWonPhrase || localNameVictoryPhrase || strongVictoryTitle) {
            playKillSound();
            // Also drops any pending kill target, so a death status shortly after the win starts
            // no second kill check.
            clearTrackedDamage();
        }
    }

    private static void playKillSound() {
        long now = System.nanoTime();
        long elapsed = now - lastKillSoundNanos;

        // A negative elapsed time is not treated as recent, so the sound plays in that case.
        if (lastKillSoundNanos != Long.MIN_VALUE && elapsed >= 0L && elapsed < SOUND_DEDUP_NANOS) {
            return;
        }

        class_310.method_1551().method_1483().method_4873(
            class_1109.method_4757(
                KILL_SOUND,
                1.0F,
                1.0F
            )
        );

        lastKillSoundNanos = now;
    }

    private static String normalize(String raw) {
        // Removes § together with the character after it, lowercases, collapses whitespace runs to
        // one space and trims; e.g. "§aYou  WON!" becomes "you won!".
        return raw.replaceAll("(?i)§.", "")
            .toLowerCase(Locale.ROOT)
            .replaceAll("\\s+", " ")
            .trim();
    }

    private static void clearTrackedDamage() {
        trackedPlayerId = -1;
        lastLocalDamageNanos = 0L;
    }
}
