/*
 * Shows a scrollable, filterable list of enchantments and passes the chosen one, or a typed
 * identifier, to a callback as a RollingEnchantmentTarget before returning to the parent screen.
 * Each frame recomputes the layout from the screen size, filters the helper's enchantment list by
 * the static searchQuery, clamps the static scrollOffset and draws the visible rows. Click and
 * scroll handling rebuild the same filtered list and row geometry, so a hit row matches the row
 * drawn there. Because searchQuery and scrollOffset are static, they carry over to the next
 * instance of the screen. Literal numbers come from intConstants and labels from strings, which
 * the static initializer fills in order: numbers, then encoded parts taken from the class's
 * recorded file name, then decoded labels.
 */
package unnamed;

import com.dramerix.mrhalaskar.core.FileNameParts;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6880;

/**
 * Layout fields below are rewritten by updateLayout on every init and every render, so values
 * written to them elsewhere last only until the next frame.
 */
public class EnchantmentSearchScreen extends AbstractModScreen {
   /**
    * Trimmed, lowercased filter text shared by all instances; the search field's responder writes
    * it and getFilteredEnchantments reads it.
    */
   public static String searchQuery;
    public final class_437 parent;
    /**
     * Called once per selection, from selectCustom or a row click, just before the screen closes.
     */
    public final Consumer<EnchantmentRollingData.RollingEnchantmentTarget> callback;
    /**
     * Multiplier used by s(); updateLayout sets it from the screen size.
     */
    public double uiScale = 1.0;
    public int windowWidth;
    public int windowHeight;
    public int windowX;
    public int windowY;
    public int panelX;
    public int panelY;
    public int panelWidth;
    public int panelHeight;
    public int padding;
    public int rowHeight;
    /**
     * Number of rows that render and click handling walk through, and the window size used to cap
     * scrollOffset.
     */
    public int visibleRows;
    /**
     * Index of the first shown entry in the filtered list, kept between 0 and max(0, size -
     * visibleRows) by render and scrolling.
     */
    public static int scrollOffset = 0;
    public class_342 searchField;
    public class_342 customField;

    public EnchantmentSearchScreen(class_437 parent, Consumer<EnchantmentRollingData.RollingEnchantmentTarget> callback) {
        // strings[0] is already filled when this runs, because the static initializer finishes
        // before any constructor.
        super(class_2561.method_43470(strings[intConstants[0]]));
        this.parent = parent;
        this.callback = callback;
    }

    public List<class_6880<class_1887>> getFilteredEnchantments() {
        // A new ArrayList copy is made so that removeIf below changes only this copy, not the list
        // the helper returned.
        List<class_6880<class_1887>> enchants = new ArrayList<>(EnchantmentRegistryHelper.INSTANCE.getAvailableEnchantments(EnchantmentRollingData.INSTANCE.onlyTradeable));


        // A blank query keeps every entry.
        if (isNonZero(searchQuery.isBlank() ? 1 : 0)) {
            return enchants;
        }

        // An entry stays if its lowercased name or its lowercased id contains the query, so the
        // query "fire" keeps an entry whose id contains "fire" whatever its display name is.
        enchants.removeIf(ench -> {
            String name = EnchantmentRegistryHelper.INSTANCE.getEnchantmentName(ench).toLowerCase();
            String id = EnchantmentRegistryHelper.INSTANCE.getEnchantmentId(ench).toLowerCase();
            return isZero(name.contains(searchQuery) ? 1 : 0) && isZero(id.contains(searchQuery) ? 1 : 0);
        });

        return enchants;
    }

    public void selectCustom() {
        String idStr = customField.method_1882().trim();
        class_2960 id = class_2960.method_12829(idStr);
        // When method_12829 gives null the method returns at once: nothing is sent and the screen
        // stays open.
        if (isNull(id)) return;

        // A typed id gets 0 for both numeric fields and true for the flag, whereas a row click
        // supplies values taken from the entry.
        callback.accept(new EnchantmentRollingData.RollingEnchantmentTarget(
                id.toString(), intConstants[0], intConstants[0], intConstants[4] != 0
        ));
        method_25419();
    }

    @Override
    public void method_25419() {
        // Closing shows the parent screen instead of leaving no screen.
        field_22787.method_1507(parent);
    }

    public void method_25426() {
        // The widget list is cleared before anything is added, so running init again, as after a
        // resize, does not stack duplicate fields and buttons.
        method_37067();
        // Layout has to be computed first, because widget positions and sizes read windowX,
        // windowY, padding and uiScale.
        updateLayout();

        searchField = new class_342(
                field_22793,
                windowX + padding,
                windowY + s(intConstants[1]),
                s(intConstants[2]),
                s(intConstants[3]),
                class_2561.method_43470(strings[intConstants[4]])
        );
        searchField.method_1868(intConstants[5]);
        searchField.method_1860(intConstants[6]);

        searchField.method_71503(intConstants[0] != 0);
        // The stored query is set before the responder is attached, so restoring it does not reset
        // scrollOffset.
        searchField.method_1852(searchQuery);
        // Each edit goes back to the first row, since the old offset may point past the end of a
        // shorter list.
        searchField.method_1863(text -> {
            searchQuery = text.trim().toLowerCase();
            scrollOffset = intConstants[0];
        });
        method_37063(searchField);

        // The offset of 262 is the search field's width of 250 plus a gap of 12, which puts both
        // fields on one row.
        customField = new class_342(
                field_22793,
                windowX + padding + s(intConstants[7]),
                windowY + s(intConstants[1]),
                s(intConstants[2]),
                s(intConstants[3]),
                class_2561.method_43470(strings[intConstants[8]])
        );
        customField.method_1868(intConstants[5]);
        customField.method_1860(intConstants[6]);

        customField.method_71503(intConstants[0] != 0);
        method_37063(customField);

        // Confirm button for the typed id, placed at 262 + 250 + 10 = 522 unscaled units from the
        // padding.
        addButton(windowX + padding + s(intConstants[9]), windowY + s(intConstants[1]), s(intConstants[10]), s(intConstants[3]), strings[intConstants[11]], ButtonVariant.Variant.ACTION, this::selectCustom
        );
        // The close button sits in the bottom right corner, with its top 36 units above the
        // window's bottom edge.
        addButton(windowX + windowWidth - padding - s(intConstants[12]), windowY + windowHeight - s(intConstants[13]), s(intConstants[12]), s(intConstants[3]), strings[intConstants[14]], ButtonVariant.Variant.ACTION_EXIT, this::method_25419
        );
    }

    public void updateLayout() {
        boolean narrow;
        // The wide layout is used only when the screen is wider than 1440 and taller than 820; any
        // other size, such as 1280 by 720, gets the narrow numbers.
        if (isGreaterThan(field_22789, intConstants[15]) && !isAtMost(field_22790, intConstants[16])) {
            narrow = intConstants[0] != 0;
        } else {
            narrow = intConstants[4] != 0;
        }
        // Wide uses margin 28, preferred size 1040x760 and minimum size 980x700; narrow uses 44,
        // 980x700 and 840x560, all before scaling.
        int margin = narrow ? intConstants[17] : intConstants[18];
        uiScale = UiScaling.getAdaptiveScale(field_22789, field_22790, intConstants[19], intConstants[20], margin);
        padding = s(intConstants[21]);

        int scaledMargin = narrow ? s(intConstants[17]) : s(intConstants[18]);
        int minWidth = narrow ? s(intConstants[22]) : s(intConstants[23]);
        int minHeight = narrow ? s(intConstants[24]) : s(intConstants[25]);
        int preferredWidth = narrow ? s(intConstants[23]) : s(intConstants[19]);
        int preferredHeight = narrow ? s(intConstants[25]) : s(intConstants[20]);

        windowWidth = UiScaling.fitDimension(field_22789, scaledMargin, preferredWidth, minWidth);
        // Height uses the same margin as the width.
        windowHeight = UiScaling.fitDimension(field_22790, scaledMargin, preferredHeight, minHeight);
        windowX = UiScaling.centeredOrigin(field_22789, windowWidth);
        windowY = UiScaling.centeredOrigin(field_22790, windowHeight);

        panelX = windowX + padding;
        // The panel starts 92 units below the window top and is 152 units shorter than the window,
        // which leaves 60 units at the bottom for the close button.
        panelY = windowY + s(intConstants[12]);
        // The panel is inset by padding on both sides; intConstants[8] is 2.
        panelWidth = windowWidth - padding * intConstants[8];
        panelHeight = windowHeight - s(intConstants[26]);
        // Rows are 34 units apart but each row box is 28 units tall, so there is a 6-unit gap
        // between rows that does not take clicks.
        rowHeight = s(intConstants[27]);

        int headerHeight = s(intConstants[3]);
        visibleRows = UiScaling.visibleRows(panelHeight, headerHeight, intConstants[0], rowHeight, intConstants[28]);
    }


    @Override
    public boolean method_25421() {
        return intConstants[0] != 0;
    }

    @Override
    public void method_25420(class_332 gfx, int mx, int my, float delta) {
        super.method_25420(gfx, mx, my, delta);
    }

    @Override
    public void method_25394(class_332 gfx, int mx, int my, float delta) {
        // Layout is recomputed on every frame, so the window follows screen size changes even
        // between init calls.
        updateLayout();

        // Translucent dim layer over the whole screen, behind the window.
        gfx.method_25294(intConstants[0], intConstants[0], field_22789, field_22790, intConstants[30]);

        gfx.method_25296(windowX, windowY, windowX + windowWidth, windowY + windowHeight, intConstants[31], intConstants[32]
        );
        gfx.method_73198(windowX, windowY, windowWidth, windowHeight, intConstants[33]);

        // Header gradient over the top 44 units, then an accent strip 3 units high along the top
        // edge.
        gfx.method_25296(windowX, windowY, windowX + windowWidth, windowY + s(intConstants[17]), intConstants[34], intConstants[35]
        );
        gfx.method_25294(windowX, windowY, windowX + windowWidth, windowY + s(intConstants[11]), intConstants[36]
        );

        gfx.method_27535(field_22793, class_2561.method_43470(strings[intConstants[37]]).method_27694(s -> s.method_36139(intConstants[5]).method_10982(intConstants[4] != 0)),
                windowX + padding,
                windowY + s(intConstants[38]),
                intConstants[5]
        );
        gfx.method_27535(field_22793, class_2561.method_43470(strings[intConstants[39]]),
                windowX + padding,
                windowY + s(intConstants[40]),
                intConstants[41]
        );

        gfx.method_25296(panelX, panelY, panelX + panelWidth, panelY + panelHeight, intConstants[34], intConstants[42]
        );
        gfx.method_73198(panelX, panelY, panelWidth, panelHeight, intConstants[43]);

        // Accent bar 3 units wide down the panel's left edge.
        gfx.method_25294(panelX, panelY, panelX + s(intConstants[11]), panelY + panelHeight, intConstants[44]
        );

        // The list is filtered again on each frame, so typing updates it without any extra state.
        List<class_6880<class_1887>> filtered = getFilteredEnchantments();
        int maxScroll = Math.max(intConstants[0], filtered.size() - visibleRows);
        // With 40 results and 7 visible rows the offset may go up to 33; if a filter leaves 5
        // results, the cap drops to 0 and the offset is pulled down with it.
        if (isGreaterThan(scrollOffset, maxScroll)) scrollOffset = maxScroll;

        // The count is right-aligned by subtracting its text width from a point 12 units inside
        // the panel's right edge.
        String resultCount = filtered.size() + " sonuc";
        gfx.method_27535(field_22793, class_2561.method_43470(resultCount).method_27694(s -> s.method_36139(intConstants[41])),
                panelX + panelWidth - s(intConstants[45]) - field_22793.method_1727(resultCount),
                panelY + s(intConstants[46]),
                intConstants[41]
        );

        int rowY = panelY + s(intConstants[18]);
        for (int i = 0; i < visibleRows; i++) {
            int index = i + scrollOffset;
            // Stops early when fewer entries remain than visibleRows.
            if (isAtLeast(index, filtered.size())) break;

            class_6880<class_1887> entry = filtered.get(index);
            int y = rowY + i * rowHeight;

            // The icon is built from a target with the entry's id, two zeros and true, the same
            // shape that selectCustom sends.
            class_1799 previewBook = EnchantmentRegistryHelper.INSTANCE.createPreviewBook(
                    new EnchantmentRollingData.RollingEnchantmentTarget(
                            EnchantmentRegistryHelper.INSTANCE.getEnchantmentId(entry),
                            intConstants[0], intConstants[0], intConstants[4] != 0
                    )
            );

            // Row box inset 8 units on each side and 28 units tall; the click hit test uses these
            // same bounds.
            gfx.method_25294(panelX + s(intConstants[29]), y,
                    panelX + panelWidth - s(intConstants[29]), y + s(intConstants[18]),
                    intConstants[47]
            );
            gfx.method_73198(panelX + s(intConstants[29]), y, panelWidth - s(intConstants[38]), s(intConstants[18]), intConstants[43]);

            gfx.method_51427(previewBook, panelX + s(intConstants[48]), y + s(intConstants[39]));

            String enchantName = EnchantmentRegistryHelper.INSTANCE.getEnchantmentName(entry);
            String enchantId = EnchantmentRegistryHelper.INSTANCE.getEnchantmentId(entry);

            gfx.method_27535(field_22793, class_2561.method_43470(enchantName).method_27694(s -> s.method_36139(intConstants[5])),
                    panelX + s(intConstants[49]),
                    y + s(intConstants[37]),
                    intConstants[5]
            );
            // The id is drawn in the muted color, 11 units below the name.
            gfx.method_27535(field_22793, class_2561.method_43470(enchantId).method_27694(s -> s.method_36139(intConstants[41])),
                    panelX + s(intConstants[49]),
                    y + s(intConstants[38]),
                    intConstants[41]
            );

            // Drawn as a label box, not a widget; a click anywhere inside the row selects the
            // entry.
            String buttonText = strings[intConstants[28]];
            int buttonX = panelX + panelWidth - s(intConstants[50]);
            gfx.method_25294(buttonX, y + s(intConstants[14]),
                    buttonX + s(intConstants[51]), y + s(intConstants[3]),
                    intConstants[44]
            );
            gfx.method_73198(buttonX, y + s(intConstants[14]), s(intConstants[51]), s(intConstants[21]), intConstants[52]);
            // The label is centered in the 68-unit box: at scale 1 with a text width of 40, it
            // starts at buttonX + 14.
            gfx.method_27535(field_22793, class_2561.method_43470(buttonText).method_27694(s -> s.method_36139(intConstants[52]).method_10982(intConstants[4] != 0)),
                    buttonX + (s(intConstants[51]) - field_22793.method_1727(buttonText)) / intConstants[8],
                    y + s(intConstants[46]),
                    intConstants[52]
            );
        }

        // Widgets are drawn last, so the fields and buttons appear above the custom drawing.
        super.method_25394(gfx, mx, my, delta);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean dbl) {
        // Widgets get the click first; if one of them takes it, the rows are not tested.
        if (isNonZero(super.method_25402(click, dbl) ? 1 : 0)) return intConstants[4] != 0;
        // A nonzero method_74245 value ends the handling with false, so rows are selected only in
        // the zero case.
        if (isNonZero(click.method_74245())) return intConstants[0] != 0;

        double mx = click.comp_4798();
        double my = click.comp_4799();

        // This must use the same filter, scroll offset and row geometry as render, or a click
        // would pick a different entry from the one drawn under the pointer.
        List<class_6880<class_1887>> filtered = getFilteredEnchantments();
        int rowY = panelY + s(intConstants[18]);
        for (int i = 0; i < visibleRows; i++) {
            int index = i + scrollOffset;
            if (isAtLeast(index, filtered.size())) break;

            int y = rowY + i * rowHeight;
            // Hit test against the row's vertical span, then its horizontal inset
            if (isNonNegative(compareNanGreater(my, y)) && !isPositive(compareNanLess(my, y + s(intConstants[18])))) {
                if (isNonNegative(compareNanGreater(mx, panelX + s(intConstants[29]))) &&
                        !isPositive((compareNanLess(mx, panelX + panelWidth - s(intConstants[29]))))) {
                    // Row i maps to filtered entry i + scrollOffset, the same mapping render uses.
                    class_6880<class_1887> entry = filtered.get(index);
                    // A row click sends the entry's id, the method_8183 value of its comp_349 and
                    // the helper's minimum price, and then closes to the parent.
                    callback.accept(new EnchantmentRollingData.RollingEnchantmentTarget(
                            EnchantmentRegistryHelper.INSTANCE.getEnchantmentId(entry),
                            entry.comp_349().method_8183(),
                            EnchantmentRegistryHelper.getMinimumPrice(entry),
                            intConstants[4] != 0
                    ));
                    method_25419();
                    return intConstants[4] != 0;
                }
            }
        }
        // A click outside every row, including the gaps between rows, is reported as not handled.
        return intConstants[0] != 0;
    }

    @Override
    public boolean method_25401(double mx, double my, double horizontalAmount, double verticalAmount) {
        List<class_6880<class_1887>> filtered = getFilteredEnchantments();
        // The cap is recomputed here, because the filter or visibleRows may have changed since the
        // last frame.
        int maxScroll = Math.max(intConstants[0], filtered.size() - visibleRows);
        // Moves one row per event whatever the wheel amount, and a positive amount moves up; from
        // offset 0 an upward step gives -1, which the clamp returns to 0.
        scrollOffset = UiScaling.clampInt(
                scrollOffset - (int) Math.signum(verticalAmount), intConstants[0], maxScroll
        );
        // The scroll is reported as handled even when the offset did not change.
        return intConstants[4] != 0;
    }

    public int s(int value) {
        // Turns a length in design units into pixels using the current uiScale; every size on this
        // screen goes through here.
        return UiScaling.scale(uiScale, value);
    }

    /**
     * Returns the sign of a - b. A NaN argument gives 1 here but -1 in compareNanLess, so a
     * NaN coordinate fails the hit test either way.
     */
    private static int compareNanGreater(double a, double b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static int compareNanLess(double a, double b) {
        // Returns 1 only when a > b and 0 when the two are equal; every other case, NaN included,
        // returns -1.
        return a > b ? 1 : a == b ? 0 : -1;
    }

    private static boolean isNonZero(int target) {
        return target != 0;
    }

    private static boolean isPositive(int target) {
        return target > 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    public class_4185 addButton(int x, int y, int width, int height, String label, ButtonVariant.Variant tone, Runnable action) {
        // The label's color and bold style come from the variant; the press handler ignores the
        // button it is given and runs action, and the built button is added as a child and
        // returned.
        return method_37063(class_4185.method_46430(
                class_2561.method_43470(label).method_27694(s -> s.method_36139(tone.textColor()).method_10982(tone.bold())),
                ignored -> action.run()
        ).method_46434(x, y, width, height).method_46431());
    }

    /**
     * Every literal number used by the class, read by position; it must be filled before anything
     * else reads it, the decoders included.
     */
    private static int[] intConstants;

    /**
     * Eighteen payload and key strings, kept only until initStrings has used them.
     */
    private static String[] encodedParts;

    /**
     * Nine entries: the screen title, two field labels, two button labels, the header title, the
     * subtitle, the row label and the starting query. A decrypt helper that fails leaves its entry
     * null.
     */
    private static String[] strings;

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    private static boolean isGreaterThan(int value, int limit) {
        return value > limit;
    }

    private static boolean isLessThan(int value, int limit) {
        return value < limit;
    }

    private static boolean isAtMost(int value, int limit) {
        return  value <= limit;
    }

    private static boolean isNonNegative(int y) {
        return y >= 0;
    }

    static {
        // The order matters: the decoders index intConstants, initStrings reads encodedParts, and
        // searchQuery is read from strings last.
        initIntConstants();
        initEncodedParts();
        initStrings();
        searchQuery = strings[intConstants[29]];
    }

    private static void initIntConstants() {
        intConstants = new int[58];
        intConstants[0] = 0;
        intConstants[1] = 52;
        intConstants[2] = 250;
        intConstants[3] = 24;
        intConstants[4] = 1;
        intConstants[5] = 0xFFF3EFE8;
        intConstants[6] = 0xFFC4CDD8;
        intConstants[7] = 262;
        intConstants[8] = 2;
        intConstants[9] = 522;
        intConstants[10] = 94;
        intConstants[11] = 3;
        intConstants[12] = 92;
        intConstants[13] = 36;
        intConstants[14] = 4;
        intConstants[15] = 1440;
        intConstants[16] = 820;
        intConstants[17] = 44;
        intConstants[18] = 28;
        intConstants[19] = 1040;
        intConstants[20] = 760;
        intConstants[21] = 20;
        intConstants[22] = 840;
        intConstants[23] = 980;
        intConstants[24] = 560;
        intConstants[25] = 700;
        intConstants[26] = 152;
        intConstants[27] = 34;
        intConstants[28] = 7;
        intConstants[29] = 8;
        intConstants[30] = 0x78040508;
        intConstants[31] = 0xF20E1117;
        intConstants[32] = 0xF207090D;
        intConstants[33] = 0xFF2F3845;
        intConstants[34] = 0xE2181E26;
        intConstants[35] = 0xE20A0D12;
        intConstants[36] = 0x4E5A3D1E;
        intConstants[37] = 5;
        intConstants[38] = 16;
        intConstants[39] = 6;
        intConstants[40] = 80;
        intConstants[41] = 0xFF82909F;
        intConstants[42] = 0xE213181F;
        intConstants[43] = 0x4E2C3542;
        intConstants[44] = 0x4E436E65;
        intConstants[45] = 12;
        intConstants[46] = 10;
        intConstants[47] = 0x441F2630;
        intConstants[48] = 14;
        intConstants[49] = 38;
        intConstants[50] = 90;
        intConstants[51] = 68;
        intConstants[52] = 0xFF86D2C0;
        intConstants[53] = 9;
        intConstants[54] = 11;
        intConstants[55] = 13;
        intConstants[56] = 15;
        intConstants[57] = 17;
    }

    private static String xorDecode(String str, String key) {
        // The Base64 text is decoded to UTF-8 characters, and character i is XORed with key
        // character i mod the key length; with a 3-character key, characters 0, 3 and 6 all use
        // key character 0.
        String result = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] keys = key.toCharArray();
        for (int i = 0, j = intConstants[0]; isLessThan(i, result.length()); i++, j++) {
            out.append((char) (result.charAt(i) ^ keys[j % keys.length]));
        }
        return out.toString();
    }

    private static String decryptAes(String encryptedAES, String skey) {
        try {
            // The key string is hashed with SHA-256, which gives a 32-byte AES key.
            SecretKeySpec sks = new SecretKeySpec(
                    MessageDigest.getInstance("SHA-256")
                            .digest(skey.getBytes(StandardCharsets.UTF_8)),
                    "AES"
            );

            // The bare name "AES" uses the provider's default mode and padding, which in the
            // standard JDK providers is ECB with PKCS5 padding.
            Cipher cipher = Cipher.getInstance("AES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[8], sks);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(encryptedAES.getBytes(StandardCharsets.UTF_8))
            ), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64, a wrong key or bad padding, prints a stack trace
            // and returns null instead of throwing during class initialization.
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(String encryptedBlowfish, String skey) {
        try {
            // The Blowfish key is the 16-byte MD5 digest of the key string.
            SecretKeySpec sks = new SecretKeySpec(
                    MessageDigest.getInstance("MD5")
                            .digest(skey.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish"
            );

            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[8], sks);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(encryptedBlowfish.getBytes(StandardCharsets.UTF_8))
            ), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encryptedDES, String skey) {
        try {
            // DES takes an 8-byte key, so the MD5 digest is cut to its first 8 bytes.
            SecretKeySpec sks = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("MD5")
                            .digest(skey.getBytes(StandardCharsets.UTF_8)), intConstants[29]),
                    "DES"
            );

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[8], sks);

            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(encryptedDES.getBytes(StandardCharsets.UTF_8))
            ), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[intConstants[53]];
        // Label n is decoded from encodedParts[2n], with encodedParts[2n + 1] as its key, by the
        // method named on that line.
        strings[intConstants[0]] = xorDecode(encodedParts[intConstants[0]], encodedParts[intConstants[4]]);
        strings[intConstants[4]] = decryptDes(encodedParts[intConstants[8]], encodedParts[intConstants[11]]);
        strings[intConstants[8]] = decryptBlowfish(encodedParts[intConstants[14]], encodedParts[intConstants[37]]);
        strings[intConstants[11]] = decryptAes(encodedParts[intConstants[39]], encodedParts[intConstants[28]]);
        strings[intConstants[14]] = xorDecode(encodedParts[intConstants[29]], encodedParts[intConstants[53]]);
        strings[intConstants[37]] = xorDecode(encodedParts[intConstants[46]], encodedParts[intConstants[54]]);
        strings[intConstants[39]] = decryptBlowfish(encodedParts[intConstants[45]], encodedParts[intConstants[55]]);
        strings[intConstants[28]] = decryptDes(encodedParts[intConstants[48]], encodedParts[intConstants[56]]);
        strings[intConstants[29]] = decryptAes(encodedParts[intConstants[38]], encodedParts[intConstants[57]]);
        // Released once all nine labels have been built.
        encodedParts = null;
    }

    // The encoded string parts are stored in the class's recorded source file name
    private static void initEncodedParts() {
        // Element 0 of a new exception's stack trace is this method's own frame, so getFileName
        // returns the source file name recorded for this class; it can be null when no name was
        // recorded.
        String rawId = new Exception().getStackTrace()[intConstants[0]].getFileName();
        // The text between the first "ä" and the last "ü" is split on "ö". If either marker is
        // missing, or the file name is null, all 18 parts are empty.
        encodedParts = FileNameParts.read(rawId, 18);
    }
}
