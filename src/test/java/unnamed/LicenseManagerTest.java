package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.LicenseServerStub;
import org.junit.jupiter.api.Test;

class LicenseManagerTest {

    @Test
    void keyRefusedByServerLeavesModLockedWithServerMessage() throws Exception {
        LicenseServerStub server = new LicenseServerStub();
        server.start();
        try {
            String shown = LicenseManager.activateLicenseKey(server.url(), "MRH-AAAAA-BBBBB-CCCCC-DDDDD");
            assertEquals("Lisans reddedildi: " + LicenseServerStub.REFUSAL, shown);
        } finally {
            server.stop();
        }
        assertFalse(ModuleGuard.canRunProtectedLogic());
        assertEquals("Locked", LicenseManager.displayState());
        assertEquals("", LicenseManager.savedLicenseKey());
    }

    @Test
    void blankKeyIsNotSent() {
        assertEquals("Lisans anahtari bos olamaz.", LicenseManager.activateLicenseKey("http://127.0.0.1:1/activate", "  "));
        assertFalse(LicenseManager.isUnlocked());
    }

    @Test
    void serverDownGivesItsOwnMessage() throws Exception {
        LicenseServerStub server = new LicenseServerStub();
        server.start();
        String url = server.url();
        server.stop();
        String shown = LicenseManager.activateLicenseKey(url, "MRH-AAAAA-BBBBB-CCCCC-DDDDD");
        assertTrue(shown.startsWith("Lisans sunucusuna ulasilamadi"), shown);
        assertFalse(LicenseManager.isUnlocked());
    }
}
