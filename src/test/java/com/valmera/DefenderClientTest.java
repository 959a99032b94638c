/*
 * Drives DefenderClient.countDown on a stub client that shows the disconnected screen, with
 * reconnecting switched on, reconnectTicks at 0 and a timer of 2. The test checks that 39 calls
 * lower the timer only to 1 and keep the disconnected screen. The 40th call must open a connecting
 * screen that targets the exact class_642 stored in ReconnectController.lastServerInfo, along with
 * its address.
 */
package com.valmera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import example.StubGame;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_419;
import net.minecraft.class_642;
import org.junit.jupiter.api.Test;

import unnamed.ReconnectController;

class DefenderClientTest {
    @Test
    void theCountdownOnTheDisconnectedScreenReconnectsToTheLastServer() {
        class_310 client = StubGame.newClient();
        class_642 server = new class_642("Sunucu", "play.example.net", class_642.class_8678.field_45613);
        ReconnectController.lastServerInfo = server;
        client.method_1507(new class_419(null, class_2561.method_43470("Bağlantı kesildi"), class_2561.method_43470("")));
        DefenderClient.isReconnecting = true;
        DefenderClient.reconnectTicks = 0;
        DefenderClient.reconnectTimer = 2;

        // After these calls the timer has dropped by one but has not yet reached the point of
        // reconnecting.
        for (int tick = 0; tick < 39; tick++) {
            DefenderClient.countDown(client);
        }
        assertEquals(1, DefenderClient.reconnectTimer);
        assertInstanceOf(class_419.class, client.field_1755);

        // This single further call is what has to switch the screen.
        DefenderClient.countDown(client);
        class_412 connecting = assertInstanceOf(class_412.class, client.field_1755);
        assertSame(server, connecting.getServerInfo());
        assertEquals("play.example.net", connecting.getAddress().method_2952());
    }
}
