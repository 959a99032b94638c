/*
 * Drives PlayerDetectionModule.onTick directly on a stub client and counts the chat messages sent
 * to the local player as warnings. Each test swaps in a fresh WhitelistConfig with the whitelist
 * on and only "Friend" listed, then puts the original back, so no test sees another's config. The
 * tests expect one warning per arrival rather than one per tick, and expect onDeactivate to make
 * the module forget who it has already reported.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.class_742;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Behind the lock: onTick is what the guarded tick listener calls. */
class PlayerDetectionModuleTest {
    private WhitelistConfig saved;
    private final PlayerDetectionModule module = new PlayerDetectionModule();
    private class_310 client;

    @BeforeEach
    void setUp() {
        // Kept so tearDown can put back the shared static instance that the module reads.
        saved = WhitelistConfig.INSTANCE;
        WhitelistConfig.INSTANCE = new WhitelistConfig();
        WhitelistConfig.INSTANCE.enableWhitelist = true;
        WhitelistConfig.INSTANCE.whitelist = new ArrayList<>(List.of("Friend"));
        client = StubGame.newClient();
    }

    @AfterEach
    void tearDown() {
        WhitelistConfig.INSTANCE = saved;
    }

    private int warnings() {
        // The stub records every message sent to the local player, so the size of that list is the
        // warning count.
        return client.field_1724.getSentMessages().size();
    }

    @Test
    void aStrangerIsReportedOncePerArrivalAWhitelistedOneNever() {
        // The list holds "Friend" but this player is "friend", so the single warning below shows
        // that the whitelist match ignores case.
        ReconnectControllerTest.arrive(client, "friend");
        class_742 stranger = ReconnectControllerTest.arrive(client, "Stranger");
        module.onTick(client);
        module.onTick(client);
        assertEquals(1, warnings());
        assertTrue(client.field_1724.getSentMessages().get(0).getString().contains("Stranger"));

        // Dropping the player for one tick and then adding the same object back counts as a second
        // arrival, so a second warning is expected.
        client.field_1687.players.remove(stranger);
        module.onTick(client);
        client.field_1687.players.add(stranger);
        module.onTick(client);
        assertEquals(2, warnings());
    }

    @Test
    void onDeactivateForgetsWhoWasSeen() {
        ReconnectControllerTest.arrive(client, "Stranger");
        module.onTick(client);
        module.onDeactivate();
        module.onTick(client);
        // The stranger never left, so the second warning can only come from onDeactivate clearing
        // what the module had seen.
        assertEquals(2, warnings());
    }
}
