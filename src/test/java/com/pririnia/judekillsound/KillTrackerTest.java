/*
 * Feeds text lines through the stub client into the mod's handlers and checks the sounds played;
 * client, players and sound list are shared statics, so each test depends on the order the
 * annotations fix.
 */
package com.pririnia.judekillsound;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class KillTrackerTest {
    @BeforeAll
    static void join() throws Exception {
        // The first player line becomes the client's own player, so Steve, id 1, is you.
        feed("player 1 Steve", "player 2 Alex", "player 3 Herobrine");
    }

    private static int feed(String... lines) throws Exception {
        for (String line : lines) {
            class_310.handle(line);
        }
        // A running total since class load, not a per-call count.
        return class_310.method_1551().method_1483().played.size();
    }

    @Test
    @Order(1)
    void noSoundWithoutYourKillOrWin() throws Exception {
        // The later damage by 3 replaces Steve as attacker.
        assertEquals(0, feed("damage 2 1", "damage 2 3", "status 2 3"));
        assertEquals(0, feed("damage 9 1", "status 9 3"));
        assertEquals(0, feed("damage 2 1", "status 2 2"));
        assertEquals(0, feed("chat Victory", "chat Alex won the game"));
        feed("damage 2 1");
        // Just over five seconds between damage and status.
        Thread.sleep(5100);
        assertEquals(0, feed("status 2 3"));
    }

    @Test
    @Order(2)
    void killPlaysSoundOnceInTwoSeconds() throws Exception {
        assertEquals(1, feed("damage 2 1", "status 2 3"));
        assertEquals(1, feed("title VICTORY"));
    }

    @Test
    @Order(3)
    void winPlaysSound() throws Exception {
        Thread.sleep(2100);
        assertEquals(2, feed("chat §6Steve §awins the game!"));
        Thread.sleep(2100);
        assertEquals(3, feed("title VICTORY"));
    }
}
