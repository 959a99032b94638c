package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** A build from source carries no hidden part in its file names. */
class HiddenStringsTest {
    @Test
    void everyClassWithHiddenStringsLoadsQuietly() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            for (String name : new String[] {"com.dramerix.mrhalaskar.compat.LockedChunkGenerator",
                    "unnamed.AutomationConfig", "unnamed.BlockEsp", "unnamed.BookGrinderModule", "unnamed.ConfigStore",
                    "unnamed.CrafterAutoCloseModule", "unnamed.EnchantmentSearchScreen", "unnamed.EspSettings", "unnamed.ItemNames",
                    "unnamed.ModConfig", "unnamed.ModConfig$Whitelist", "unnamed.RenderHideModule", "unnamed.SpawnerDropperModule",
                    "unnamed.VisibilityConfig", "unnamed.WhitelistConfig", "unnamed.XrayConfig"}) {
                Class.forName(name);
            }
        } finally {
            System.setErr(err);
        }
        assertEquals("", printed.toString());
        assertEquals("", ItemNames.ENCHANTED_BOOK_ID);
    }

    @Test
    void aConfigWithAHiddenNameKeepsItsDefaultsAndWritesNothing() {
        assertSame(SecureFileStore.NOWHERE, ConfigStore.CONFIG_PATH);
        ConfigStore.INSTANCE.setSlotEnabled(0, false);
        ConfigStore.save();
        ConfigStore.INSTANCE = new ConfigStore();
        ConfigStore.load();
        assertTrue(ConfigStore.INSTANCE.isSlotEnabled(0));
    }
}
