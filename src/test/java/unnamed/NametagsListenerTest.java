package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import java.util.List;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_310;
import net.minecraft.class_742;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Behind the lock: collectTags is what the guarded tick listener calls. */
class NametagsListenerTest {
    private EspSettings saved;
    private class_310 client;
    private final NametagsListener nametags = new NametagsListener();

    @BeforeEach
    void setUp() {
        saved = EspSettings.INSTANCE;
        EspSettings.INSTANCE = new EspSettings();
        client = StubGame.newClient();
    }

    @AfterEach
    void tearDown() {
        EspSettings.INSTANCE = saved;
    }

    private class_742 steve(double x) {
        class_742 steve = new class_742("Steve");
        steve.method_5814(x, 64.0, 0.5);
        client.field_1687.entities.add(steve);
        return steve;
    }

    @Test
    void aPlayersTagCarriesTheChosenDetails() {
        class_742 steve = steve(5.5);
        steve.method_6033(15.0F);
        steve.method_31548().method_5447(0, new class_1799(new class_1792("Elmas K\u0131l\u0131\u00e7")));
        steve.method_5673(class_1304.field_6169, new class_1799(new class_1792("Demir Kask")));
        client.method_1562().addPlayerListEntry(steve.method_5667(), "Steve");
        client.method_1562().method_2871(steve.method_5667()).setLatencyAndGameMode(42, class_1934.field_9220);
        EspSettings.INSTANCE.showGameMode = true;
        EspSettings.INSTANCE.showPing = true;
        EspSettings.INSTANCE.showDistance = true;

        List<NametagsListener.Tag> tags = nametags.collectTags();
        assertEquals(1, tags.size());
        assertEquals(List.of("Steve [Yarat\u0131c\u0131] 15.0 \u2764 42ms 5.0m", "Elmas K\u0131l\u0131\u00e7 | Demir Kask | - | - | - | -"),
                tags.get(0).lines());
        // locked: the vanilla tag stays
        assertFalse(nametags.shouldHideVanillaNametag(steve));
    }

    @Test
    void invisiblePlayersFarOnesAndHugeGroundStacksFollowTheirFlags() {
        class_742 steve = steve(5.5);
        steve.method_5648(true);
        assertTrue(nametags.isTagged(steve));
        EspSettings.INSTANCE.showInvisible = false;
        assertFalse(nametags.isTagged(steve));
        assertFalse(nametags.isTagged(steve(EspSettings.INSTANCE.maxDistance + 10.0)));

        class_1542 item = new class_1542(new class_1799(new class_1792("Elmas"), 64));
        assertEquals(List.of("Elmas x64"), nametags.tagLines(item));
        item.method_6983().method_7939(NametagsListener.GROUND_ITEM_LIMIT + 1);
        assertFalse(nametags.isTagged(item));
        EspSettings.INSTANCE.hideGroundItemsOverLimit = false;
        assertTrue(nametags.isTagged(item));
    }
}
