/*
 * Answers render-time questions for a client mod: whether the no-render option is active, whether
 * an entity should be hidden, and whether fog should be skipped, each gated by ModConfig flags and
 * ModuleGuard.canRunProtectedLogic. Changing the fog flag saves the config and, when a world and
 * field_1769 exist, calls two refresh methods on field_1769. The static initializer must run
 * initIntConstants before the string steps, because the key length, cipher mode and array indices
 * come from that table; the single decrypted string is the HUD label.
 */
package unnamed;

import com.dramerix.mrhalaskar.compat.SchematicRenderCompat;
import com.dramerix.mrhalaskar.core.FileNameParts;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RenderHideModule {
    public static final RenderHideModule INSTANCE;

    private static String[] encodedStrings;
    private static int[] intConstants;
    private static String[] decodedStrings;

    static {
        initIntConstants();
        initEncodedStrings();
        initDecodedStrings();
        INSTANCE = new RenderHideModule();
    }

    public RenderHideModule() {
    }

    public void register() {
    }

    public boolean isActive() {
        // intConstants[0] is 1 and intConstants[1] is 0, so this is true only when the no-render
        // flag is set and the guard passes.
        return toBool(ModConfig.INSTANCE.others.noRenderEnabled ? 1 : 0)
                && toBool(ModuleGuard.canRunProtectedLogic() ? 1 : 0)
                ? intConstants[0] != 0
                : intConstants[1] != 0;
    }

    public boolean shouldHide(net.minecraft.class_1297 entity) {
        // Only entities of type class_1542 are hidden, and only while isActive holds.
        return toBool(isActive() ? 1 : 0)
                && toBool(entity instanceof net.minecraft.class_1542 ? 1 : 0)
                ? intConstants[0] != 0
                : intConstants[1] != 0;
    }

    public void onActivate() {
    }

    public void onDeactivate() {
    }

    public String getHudLabel() {
        // Returns the single decrypted string, which is null if decryption failed.
        return decodedStrings[intConstants[1]];
    }

    public boolean noFog() {
        // A schematic-render bypass forces false before the fog flag is consulted.
        return toBool(SchematicRenderCompat.shouldBypassSchematicRenderHooks() ? 1 : 0)
                ? intConstants[1] != 0
                : toBool(ModConfig.INSTANCE.others.noFogEnabled ? 1 : 0)
                        && toBool(ModuleGuard.canRunProtectedLogic() ? 1 : 0)
                ? intConstants[0] != 0
                : intConstants[1] != 0;
    }

    /**
     * Persists the flag immediately and refreshes rendering so the change is visible without
     * reloading.
     */
    public void setNoFogEnabled(boolean noFogEnabled) {
        ModConfig.INSTANCE.others.noFogEnabled = noFogEnabled;
        ModConfig.save();
        refreshFogRendering();
    }

    public void refreshFogRendering() {
        net.minecraft.class_310 client = net.minecraft.class_310.method_1551();
        // Skipped when there is no client, world or field_1769, so calling this before a world is
        // loaded does nothing.
        if (isNotNull(client) && isNotNull(client.field_1687) && !isNull(client.field_1769)) {
            client.field_1769.method_3292();
            client.field_1769.method_3279();
        }
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = 1;
        intConstants[1] = 0;
        intConstants[2] = 1 << 3;
        intConstants[3] = 1 << 1;
    }

    private static boolean toBool(int value) {
        return value != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static String decryptString(String base64, String key) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            // MD5 yields 16 bytes; copyOf keeps the first intConstants[2] = 8 bytes, the DES key
            // length.
            byte[] keyDigest = java.util.Arrays.copyOf(md.digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), intConstants[2]);
            SecretKeySpec keySpec = new SecretKeySpec(keyDigest, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], keySpec);
            byte[] decoded = cipher.doFinal(java.util.Base64.getDecoder().decode(base64.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return new String(decoded, java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // The encoded string table is packed into the source file name.
    private static void initEncodedStrings() {
        // Frame 0 is this method, so the name read is this class's own source file; without that
        // attribute getFileName returns null and both entries are empty.
        String fileName = new Exception().getStackTrace()[intConstants[1]].getFileName();
        encodedStrings = FileNameParts.read(fileName, 2);
    }

    private static void initDecodedStrings() {
        decodedStrings = new String[intConstants[0]];
        // Entry 0 is the ciphertext and entry 1 its key; the encoded table is cleared afterwards.
        decodedStrings[intConstants[1]] = decryptString(encodedStrings[intConstants[1]], encodedStrings[intConstants[0]]);
        encodedStrings = null;
    }
}
