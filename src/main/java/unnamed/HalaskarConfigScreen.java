/*
 * Builds and draws the mod's settings window: a left navigation panel of tab buttons and a right
 * panel whose controls depend on selectedTab. Every interaction changes a field here or a
 * singleton config object, usually saves it, and then calls method_25426 again, which recreates
 * all controls from current state; the only per-control state that outlives a rebuild is what a
 * text-field listener has already written back. updateLayout derives every position and size from
 * the screen size through the density helper s(), and method_25394 reruns it each frame before
 * drawing backgrounds under the controls. A cached license snapshot gates the screen: while it
 * reports locked, the screen is forced to tab 0 and the module, reset and bind controls are
 * withheld or shown inactive. Key capture works in two steps: a bind button stores an id in
 * bindingModule, and the next key press reaching method_25404 is written through setKeybind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_5250;

import org.lwjgl.glfw.GLFW;

public class HalaskarConfigScreen extends AbstractModScreen {
    /**
     * Density factor applied by s(); for example s(22) = round(22 * 0.78) = round(17.16) = 17, so
     * every scaled size in the screen shrinks to about four fifths.
     */
    public static final double UI_DENSITY = 0.78;
    /**
     * Category labels share their index with the rows of CATEGORY_TABS; in this class only entry 0
     * is read, as the label of the Main button in renderCategoryButtons.
     */
    public static final String[] CATEGORY_NAMES = {"Main", "Combat/Defender", "Movement", "Visual", "World", "TikTik",
            "Trading", "Client"};
    /**
     * Each row lists the tab ids (positions in tabs) that belong to the category with the same
     * index. getTabCategory scans the rows in order and returns the first row containing a tab,
     * and tabs that appear in no row (14 and 17) fall back to category 0.
     */
    public static final int[][] CATEGORY_TABS = {{0}, {1, 7}, {4, 5}, {3, 8, 9, 10, 11}, {15, 16}, {6}, {12, 13}, {2}};
    /**
     * Sidebar grid order, filled two per row (even index left column, odd index right column).
     * Each -1 becomes an empty, inert placeholder button, so the 20 entries always give 10 rows.
     * Tabs absent from this list (0, 3, 14, 17) get no grid button; 0 and 17 have their own
     * dedicated buttons.
     */
    public static final int[] MODULE_TAB_ORDER = {1, 4, 6, 5, 7, 9, 8, 11, 10, 2, 12, 13, 15, 16, -1, -1, -1, -1, -1,
            -1};

    /**
     * Screen that method_25419 switches back to when this window is closed.
     */
    public final class_437 parent;
    /**
     * Tab labels, indexed by tab id. The id is simply the position in which the constructor adds
     * the label, and every numeric tab id used in this class indexes into this list, so inserting
     * or removing a label shifts the meaning of all later ids.
     */
    public final List<String> tabs = new ArrayList<>();
    /**
     * Id of the tab whose content is built; 0 is the license tab, and method_25426 forces it back
     * to 0 whenever the license snapshot is locked.
     */
    public int selectedTab = 0;
    /**
     * Recomputed from selectedTab by syncSelectedCategory on every rebuild, so a direct write to
     * it lasts only until the next method_25426 call.
     */
    public int selectedCategory = 0;
    /**
     * -1 when no key is being captured; otherwise the id of the binding slot waiting for a key.
     * Ids are either module indices from getModuleIdxForTab (0 to 12, 105, 109, 110) or the fixed
     * ids 100 to 103, 106 and 107 used by addSpecialBindButton; bind buttons compare against it to
     * show the capture label.
     */
    public int bindingModule = -1;
    /**
     * Whitelist scroll offsets are static, so they survive closing and reopening the screen; the
     * Default button and entry removal are the only places in this class that lower them.
     */
    public static int whitelistScrollOffset = 0;
    public static int playerDetectionWhitelistScrollOffset = 0;
    /**
     * Sub-tab selections live per screen instance. renderTikTikTab resets an out-of-range
     * tikTikSubTab to 0, and renderBookTraderTab sets bookTraderSubTab to 0 each time it builds.
     */
    public int tikTikSubTab = 0;
    public int bookTraderSubTab = 0;
    public int trajectoriesSubTab = 0;

    /**
     * License input state is static and therefore shared by all instances of this screen; the
     * server field starts from LicenseManager.defaultServerUrl() when the class is initialized.
     */
    public static String licenseServerInput = LicenseManager.defaultServerUrl();
    public static String licenseKeyDraft = "";
    /**
     * volatile because the activation worker thread writes these two fields while the screen
     * thread reads them when building and drawing the license tab.
     */
    public static volatile String activationMessage = "";
    public static volatile boolean activationRunning = false;
    /**
     * One second in nanoseconds; a non-forced refreshLicenseSnapshot queries LicenseManager at
     * most once within this interval.
     */
    public static final long LICENSE_SNAPSHOT_INTERVAL_NANOS = 1_000_000_000L;

    /**
     * Cached license state read by the builders and by method_25394, so LicenseManager is not
     * queried for every control or every frame; refreshLicenseSnapshot is the only writer.
     */
    public long licenseSnapshotNanos;
    public boolean licenseUnlockedSnapshot;
    /**
     * Initial display texts, visible only until the first refresh, which method_25426 forces on
     * its first run.
     */
    public String licenseDisplayStateSnapshot = "Locked";
    public String licenseRemainingSnapshot = "Lisans suresi: aktif degil";

    /**
     * Layout rectangles in screen coordinates, all rewritten by updateLayout. Controls are
     * positioned from these values at the moment they are built, while method_25394 recomputes
     * them every frame for the panel backgrounds.
     */
    public int windowX;
    public int windowY;
    public int windowWidth;
    public int windowHeight;
    public int navPanelX;
    public int navPanelY;
    public int navPanelWidth;
    public int navPanelHeight;
    public int settingsPanelX;
    public int settingsPanelY;
    public int settingsPanelWidth;
    public int settingsPanelHeight;
    public int mainButtonX;
    public int mainButtonY;
    public int mainButtonWidth;
    public int mainButtonHeight;
    public int sidebarX;
    public int sidebarY;
    public int sidebarWidth;
    public int categoryColumnWidth;
    public int moduleColumnX;
    public int moduleColumnWidth;
    /**
     * Origin and size of the area inside the settings panel; the tab builders offset their
     * controls from contentX and contentY.
     */
    public int contentX;
    public int contentY;
    public int contentWidth;
    public int contentHeight;
    /**
     * Set to a fixed 16 by updateLayout, without passing through s().
     */
    public int padding;

    /**
     * Stores the screen to return to and fills tabs in id order; the window title is a plain
     * literal.
     */
    public HalaskarConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Mr.Halaskar"));
        this.parent = parent;
        // Each label's list position is its tab id, as the trailing index comments record;
        // renderSelectedTabContent and getModuleIdxForTab select branches by these numbers.
        tabs.add("License");          //0
        tabs.add("Defender");          // 1
        tabs.add("FPS Settings");      // 2
        tabs.add("FullBright");   // 3
        tabs.add("Auto Tools");   // 4
        tabs.add("Freecam");      // 5
        tabs.add("Tik Tik");           //6
        tabs.add("Player Detection");  //7
        tabs.add("Nametags");          //8
        tabs.add("Xyay");           //9
        tabs.add("Block ESP");         //10
        tabs.add("Trajectories");      //11
        tabs.add("Köylü Ayarlama");        // 12
        tabs.add("Kitap Tüccarı");     // 13
        // Id 14 keeps its position with an empty label; renderSelectedTabContent has no branch for
        // it and no sidebar button selects it.
        tabs.add("");                  //14
        tabs.add("Crafter");       //15
        tabs.add("Kitap Kasma");   //16
        tabs.add("HUD Settings");       //17
    }

    /**
     * Rebuilds the entire control set from current state, and every click handler in this class
     * ends by calling it again. The order matters: license refresh and lock enforcement first,
     * then layout, then sidebar and tab content, then footer buttons, because each later step
     * reads fields the earlier ones set.
     */
    @Override
    public void method_25426() {
        // method_37067 is invoked before anything is added; every control below is then created
        // anew from current state.
        this.method_37067();
        // LicenseManager.initialize() runs on every rebuild, not only when the screen first opens.
        LicenseManager.initialize();
        // Forced, so the lock decision below uses the current license state instead of a value
        // cached up to one second earlier.
        refreshLicenseSnapshot(true);

        // Lock gate: while locked, any tab other than the license tab is replaced by tab 0 and a
        // pending key capture is cancelled, so a locked session cannot stay on a module tab across
        // a rebuild.
        if (!licenseUnlockedSnapshot && selectedTab != 0) {
            selectedTab = 0;
            bindingModule = -1;
        }

        // Layout must be computed before any control is built, because every builder reads the
        // position fields it sets.
        updateLayout();
        syncSelectedCategory();

        // Sidebar first, then the content of the selected tab; renderModuleStrip adds nothing.
        renderCategoryButtons();
        renderModuleStrip();
        renderSelectedTabContent();

        // Footer button height is s(22) = 17 but never below 16.
        int buttonHeight = Math.max(16, s(22));
        int settingsBottom = settingsPanelY + settingsPanelHeight;
        // Centers the footer row in the strip between the settings panel bottom and the window
        // bottom, clamping a negative gap to 0. With the updateLayout example (panel bottom at
        // windowY + 481, window bottom at windowY + 523, height 17): (523 - 481 - 17) / 2 = 12, so
        // the buttons sit at windowY + 493.
        int bottomY = settingsBottom + Math.max(0, ((windowY + windowHeight) - settingsBottom - buttonHeight) / 2);
        int gap = s(8);
        int backWidth = Math.max(64, s(86));
        int resetW = Math.max(76, s(100));
        int bindW = resetW;
        // Footer buttons are laid out right to left from the settings panel's right edge: close,
        // then default, then bind, each separated by s(8) = 6.
        int backX = settingsPanelX + settingsPanelWidth - backWidth;
        int resetX = backX - gap - resetW;
        int bindX = resetX - gap - bindW;

        // The close button calls method_25419, which switches back to parent.
        addFixedButton(backX, bottomY, backWidth, buttonHeight, "Kapat", ButtonVariant.Variant.ACTION_EXIT, this::method_25419);

        // The reset-to-default button appears only when the license is unlocked and a module tab,
        // not the license tab, is shown.
        if (licenseUnlockedSnapshot && selectedTab > 0) {
            addDefaultButton(resetX, bottomY, resetW, buttonHeight);
        }
        // Tabs 2, 6, 13 and 17 get no footer bind button; tabs 6 and 13 build their own bind
        // buttons inside the tab content through addSpecialBindButton.
        if (licenseUnlockedSnapshot && selectedTab > 0 && selectedTab != 2 && selectedTab != 6
                && selectedTab != 13 && selectedTab != 17) {
            addKeybindButton(bindX, bottomY, getModuleIdxForTab(selectedTab), bindW, buttonHeight);
        }
    }

    /**
     * Computes every layout field from the screen size. field_22789 and field_22790 serve as the
     * horizontal and vertical extents: they are compared with 960 and 540 and passed to
     * UiScaling.centeredOrigin. Example at 1200 by 700 (not compact): margins 42, available 1116
     * by 616, insets 24 by 33, usable 1092 by 583, inner size 960 by 490, window 984 by 523.
     */
    public void updateLayout() {
        // Compact mode applies when either dimension is at or below its threshold and selects
        // smaller margins, target size and column widths.
        boolean compact = this.field_22789 <= 960 || this.field_22790 <= 540;
        int outerMargin = compact ? 18 : 42;
        this.padding = 16;
        // Math.max(1, ...) keeps the sizes positive even when the margins exceed the screen.
        int availableWidth = Math.max(1, this.field_22789 - outerMargin * 2);
        int availableHeight = Math.max(1, this.field_22790 - outerMargin * 2);

        int desiredWidth = compact ? 860 : 960;
        int desiredHeight = compact ? 455 : 490;
        int shadow = s(12);
        int panelGap = s(10);
        // Top inset of both panels inside the window: s(65) - s(12) = 51 - 9 = 42. The horizontal
        // inset is half of it, but never less than the shadow width: max(9, 21) = 21.
        int safetyInset = s(65) - shadow;
        // insetWidth = 2 * 21 - 2 * 9 = 24 and insetHeight = 42 - 9 = 33 are added back onto the
        // inner size to give the window size, so the window extends beyond the inner area by the
        // panel insets minus the shadow.
        int safetySide = Math.max(shadow, safetyInset / 2);
        int insetWidth = Math.max(0, safetySide * 2 - shadow * 2);
        int insetHeight = Math.max(0, safetyInset - shadow);
        int usableWidth = Math.max(1, availableWidth - insetWidth);
        int usableHeight = Math.max(1, availableHeight - insetHeight);
        int minVisibleWidth = Math.min(780, usableWidth);
        int minVisibleHeight = Math.min(390, usableHeight);

        // Because min(usable, desired) can never exceed usable, the clamp effectively raises the
        // inner size to the minimum visible size only when usable is larger than the desired size
        // would otherwise allow; with usable 1092 and desired 960 the result is 960.
        int innerWidth = UiScaling.clampInt(Math.min(usableWidth, desiredWidth), minVisibleWidth, usableWidth);
        int innerHeight = UiScaling.clampInt(Math.min(usableHeight, desiredHeight), minVisibleHeight, usableHeight);
        this.windowWidth = innerWidth + insetWidth;
        this.windowHeight = innerHeight + insetHeight;
        // The window is centered on each axis with UiScaling.centeredOrigin.
        this.windowX = UiScaling.centeredOrigin(this.field_22789, this.windowWidth);
        this.windowY = UiScaling.centeredOrigin(this.field_22790, this.windowHeight);

        // Both sidebar columns use the same width, s(172) = 134 (or s(162) = 126 when compact),
        // and the sidebar spans both plus an s(10) = 8 gap: 276 in the example.
        this.categoryColumnWidth = compact ? s(162) : s(172);
        this.moduleColumnWidth = compact ? s(162) : s(172);
        this.sidebarWidth = this.categoryColumnWidth + this.moduleColumnWidth + s(10);
        this.navPanelX = this.windowX + safetySide;
        this.navPanelY = this.windowY + safetyInset;
        this.navPanelWidth = this.sidebarWidth + s(20);
        // The nav panel height is the inner height minus s(65) = 51, which leaves room under both
        // panels for the footer row: 490 - 51 = 439 in the example.
        this.navPanelHeight = innerHeight - s(65);
        this.sidebarX = this.navPanelX + s(10);
        // The grid starts s(44) = 34 below the panel top, leaving space for the Main button placed
        // at s(10) = 8 with height s(26) = 20.
        this.sidebarY = this.navPanelY + s(44);
        this.moduleColumnX = this.sidebarX + this.categoryColumnWidth + s(10);

        this.mainButtonHeight = Math.max(16, s(26));
        // The Main and HUD buttons are at least s(96) = 75 wide and never wider than the sidebar;
        // in the example min(max(75, 292 - 16), 276) = 276.
        this.mainButtonWidth = Math.min(Math.max(s(96), this.navPanelWidth - s(20)), this.sidebarWidth);
        this.mainButtonX = this.sidebarX;
        this.mainButtonY = this.navPanelY + s(10);

        // The settings panel starts one gap to the right of the nav panel and shares its top and
        // height.
        this.settingsPanelX = this.navPanelX + this.navPanelWidth + panelGap;
        this.settingsPanelY = this.navPanelY;
        // Width left for the settings panel after two shadows, the nav panel and the gap: 960 - 18
        // - 292 - 8 = 642 in the example.
        this.settingsPanelWidth = innerWidth - shadow * 2 - this.navPanelWidth - panelGap;
        this.settingsPanelHeight = this.navPanelHeight;
        this.contentX = this.settingsPanelX + s(14);
        this.contentY = this.settingsPanelY + s(18);
        // Content size is floored at s(320) = 250 by s(220) = 172, so on very small screens the
        // content area can extend past the settings panel; the example gives 642 - 22 = 620 by 439
        // - 28 = 411.
        this.contentWidth = Math.max(s(320), this.settingsPanelWidth - s(28));
        this.contentHeight = Math.max(s(220), this.settingsPanelHeight - s(36));
    }

    /**
     * Updates the cached license fields from LicenseManager, at most once per
     * LICENSE_SNAPSHOT_INTERVAL_NANOS unless force is true.
     */
    public void refreshLicenseSnapshot(boolean force) {
        long now = System.nanoTime();
        // A non-forced call within one second of the previous refresh keeps the cached values; for
        // example method_25394 refreshes at most about once per second regardless of frame rate.
        if (!force && now - licenseSnapshotNanos < LICENSE_SNAPSHOT_INTERVAL_NANOS) {
            return;
        }
        boolean previousUnlocked = licenseUnlockedSnapshot;
        licenseUnlockedSnapshot = LicenseManager.isUnlocked();
        licenseDisplayStateSnapshot = LicenseManager.displayState();
        // The remaining-time text is refreshed only when forced, when the license tab is shown, or
        // when the lock state has just changed; method_25394 draws it only on tab 0, so on other
        // tabs a stale value is never visible.
        if (force || selectedTab == 0 || previousUnlocked != licenseUnlockedSnapshot) {
            licenseRemainingSnapshot = LicenseManager.licenseRemainingText();
        }
        licenseSnapshotNanos = now;
    }

    /**
     * Scales a design-size pixel value by UI_DENSITY. Zero stays 0, and any other input yields at
     * least 1, so small spacings never collapse: s(1) = round(0.78) = 1, s(10) = 8, s(248) =
     * round(193.44) = 193.
     */
    public int s(int value) {
        if (value == 0) return 0;
        return Math.max(1, (int) Math.round(value * UI_DENSITY));
    }

    /**
     * Builds the navigation panel: the Main button on top, a two-column grid from
     * MODULE_TAB_ORDER, and the HUD Settings button below the last grid row.
     */
    public void renderCategoryButtons() {
        int buttonHeight = this.mainButtonHeight;
        int gap = s(6);

        // The Main button looks selected only on tab 0.
        ButtonVariant.Variant mainVariant = this.selectedTab == 0 ? ButtonVariant.Variant.SIDEBAR_SELECTED : ButtonVariant.Variant.SUBTAB;
        addButton(this.mainButtonX, this.mainButtonY, this.mainButtonWidth, this.mainButtonHeight,
                CATEGORY_NAMES[0], mainVariant, () -> {
                    // This category write is replaced by syncSelectedCategory during the rebuild
                    // below; the effective change is selectedTab becoming CATEGORY_TABS[0][0],
                    // which is 0.
                    selectedCategory = 0;
                    selectedTab = CATEGORY_TABS[0][0];
                    bindingModule = -1;
                    method_25426();
                });

        // Index i maps to column i % 2 and row i / 2 with a row pitch of mainButtonHeight + s(6) =
        // 20 + 5 = 25; for example entry 5 (tab 7) lands in the right column at sidebarY + 2 * 25
        // = sidebarY + 50.
        for (int i = 0; i < MODULE_TAB_ORDER.length; i++) {
            int moduleTab = MODULE_TAB_ORDER[i];
            int column = i % 2;
            int row = i / 2;
            int x = column == 0 ? this.sidebarX : this.moduleColumnX;

            // Placeholder slots still get an empty, inert button so the grid keeps a full
            // rectangular shape.
            if (moduleTab == -1) {
                addFixedButton(x, this.sidebarY + row * (buttonHeight + gap),
                        this.categoryColumnWidth, buttonHeight, "",
                        ButtonVariant.Variant.SUBTAB, () -> {
                        });
                continue;
            }

            // Variant precedence: the selected tab's style wins over the enabled style, and
            // isTabActive returns false while locked, so locked sessions show no enabled
            // highlights.
            boolean active = isTabActive(moduleTab);
            ButtonVariant.Variant variant = this.selectedTab == moduleTab
                    ? ButtonVariant.Variant.SUBTAB_SELECTED
                    : (active ? ButtonVariant.Variant.SIDEBAR_ENABLED : ButtonVariant.Variant.SUBTAB);
            // Both grid columns use categoryColumnWidth; updateLayout gives moduleColumnWidth the
            // same value.
            addButton(x, this.sidebarY + row * (buttonHeight + gap),
                    this.categoryColumnWidth, buttonHeight,
                    this.tabs.get(moduleTab), variant, () -> {
                        this.selectedTab = moduleTab;
                        bindingModule = -1;
                        method_25426();
                    });
        }

        // Row count rounds up, 20 entries give 10 rows, so the HUD button sits right below the
        // grid at sidebarY + 10 * 25 = sidebarY + 250.
        int rows = (MODULE_TAB_ORDER.length + 1) / 2;
        int bottomButtonY = this.sidebarY + rows * (buttonHeight + gap);
        // Tab 17 has no grid slot, and this dedicated button is its only entry point.
        ButtonVariant.Variant hudVariant = this.selectedTab == 17 ? ButtonVariant.Variant.SIDEBAR_SELECTED : ButtonVariant.Variant.SUBTAB;
        addButton(this.mainButtonX, bottomButtonY, this.mainButtonWidth, this.mainButtonHeight,
                this.tabs.get(17), hudVariant, () -> {
                    this.selectedTab = 17;
                    bindingModule = -1;
                    method_25426();
                });
    }

    public void renderModuleStrip() {
    }

    /**
     * Dispatches to the builder for selectedTab. Each branch passes its own offsets from contentX
     * and contentY, and some also pass a row spacing of s(30) = 23; an id without a branch, such
     * as 14, produces an empty content area.
     */
    public void renderSelectedTabContent() {
        int tabContentY = this.contentY + s(8);
        // The license tab is the only content available while locked, because method_25426 forces
        // selectedTab to 0 in that case.
        if (selectedTab == 0) {
            renderLicenseTab(this.contentX + s(18), tabContentY + s(8));
        } else if (selectedTab == 1) {
            renderDefenderTab(this.contentX + s(10), tabContentY);
        } else if (selectedTab == 2) {
            // The last argument is the module index as mapped by getModuleIdxForTab (tab 2 maps to
            // 1), which renderModuleExtraTab uses to choose its flag and toggle action.
            renderModuleExtraTab(this.contentX + s(20), tabContentY + s(8), "No FPS Limit", 1);
        } else if (selectedTab == 3) {
            renderModuleExtraTab(this.contentX + s(20), tabContentY + s(8), "FullBright", 3);
        } else if (selectedTab == 4) {
            renderModuleExtraTab(this.contentX + s(20), tabContentY + s(8), "Auto Tools", 4);
        } else if (selectedTab == 5) {
            renderModuleExtraTab(this.contentX + s(20), tabContentY + s(8), "Freecam", 5);
        } else if (selectedTab == 6) {
            renderTikTikTab(this.contentX + s(10), tabContentY);
        } else if (selectedTab == 7) {
            renderPlayerDetectionTab(this.contentX + s(10), tabContentY + s(8), s(30));
        } else if (selectedTab == 8) {
            renderNametagsTab(this.contentX + s(10), tabContentY + s(8), s(30));
        } else if (selectedTab == 9) {
            renderXyayTab(this.contentX + s(10), tabContentY + s(8), s(30));
        } else if (selectedTab == 10) {
            renderBlockEspTab(this.contentX + s(10), tabContentY + s(4));
        } else if (selectedTab == 11) {
            renderTrajectoriesTab(this.contentX + s(10), tabContentY);
        } else if (selectedTab == 12) {
            renderVillagerRollerTab(this.contentX + s(10), tabContentY);
        } else if (selectedTab == 13) {
            renderBookTraderTab(this.contentX + s(10), tabContentY);
        } else if (selectedTab == 15) {
            renderCrafterTab(this.contentX + s(20), tabContentY + s(8));
        } else if (selectedTab == 16) {
            renderBookGrinderTab(this.contentX + s(20), tabContentY + s(8), s(30));
        } else if (selectedTab == 17) {
            renderHudSettingsTab(this.contentX + s(18), tabContentY + s(8));
        }
    }

    /**
     * Keeps selectedCategory consistent with selectedTab; method_25426 calls it after the lock
     * gate may have reset the tab.
     */
    public void syncSelectedCategory() {
        selectedCategory = getTabCategory(selectedTab);
    }

    /**
     * Returns the index of the first CATEGORY_TABS row containing tab, for example tab 9 gives 3
     * (the row {3, 8, 9, 10, 11}); unknown tabs give 0.
     */
    public int getTabCategory(int tab) {
        for (int category = 0; category < CATEGORY_TABS.length; category++) {
            for (int tabId : CATEGORY_TABS[category]) {
                if (tabId == tab) return category;
            }
        }
        return 0;
    }

    /**
     * True when any tab in the given category row reports active; category must be a valid
     * CATEGORY_TABS index, otherwise the array access throws.
     */
    public boolean hasActiveModuleInCategory(int category) {
        for (int tab : CATEGORY_TABS[category]) {
            if (isTabActive(tab)) return true;
        }
        return false;
    }

    /**
     * Reports whether the feature behind a sidebar tab is enabled, which decides the sidebar
     * highlight; the lock check comes first, so a locked session reports every tab inactive.
     */
    public boolean isTabActive(int tab) {
        if (!licenseUnlockedSnapshot) return false;
        if (tab == 1) {
            return ModConfig.INSTANCE.general.enabled;
        }
        if (tab == 2) {
            return ModConfig.INSTANCE.others.noFpsLimitEnabled;
        }
        if (tab == 3) {
            return ModConfig.INSTANCE.others.brightnessEnabled;
        }
        if (tab == 4) {
            return ModConfig.INSTANCE.others.autoToolsEnabled;
        }
        if (tab == 5) {
            return ModConfig.INSTANCE.others.freecamEnabled;
        }
        // Tab 6 groups several automations and counts as active when any one of its five flags is
        // set.
        if (tab == 6) {
            return OrderKeybindConfig.INSTANCE.itemOrderEnabled
                    || OrderKeybindConfig.INSTANCE.orderDropperEnabled
                    || OrderKeybindConfig.INSTANCE.orderSniperEnabled
                    || OrderKeybindConfig.INSTANCE.spawnerDropperEnabled
                    || AutomationConfig.INSTANCE.autoDropEnabled;
        }
        if (tab == 7) {
            return WhitelistConfig.INSTANCE.enabled;
        }
        if (tab == 8) {
            return EspSettings.INSTANCE.enabled;
        }
        // Tab 9 asks XrayRenderer for its current state instead of reading a stored flag.
        if (tab == 9) {
            return XrayRenderer.INSTANCE.isActive();
        }
        if (tab == 10) {
            return BlockEspConfig.INSTANCE.enabled;
        }
        if (tab == 11) {
            return TrajectoriesConfig.INSTANCE.enabled;
        }
        if (tab == 12) {
            return EnchantmentRollingData.INSTANCE.enabled;
        }
        if (tab == 13) {
            return AutomationConfig.INSTANCE.bookTraderEnabled;
        }
        if (tab == 15) {
            return ConfigStore.INSTANCE.enabled;
        }
        if (tab == 16) {
            return BookGrinderModule.INSTANCE.enabled;
        }
        // Tabs 0, 14, 17 and any unknown id report inactive.
        return false;
    }

    /**
     * Maps a tab id to the module index used by addKeybindButton and setKeybind; tab ids and
     * module indices differ, for example tab 7 maps to 6 and tab 9 maps to 10.
     */
    public int getModuleIdxForTab(int tab) {
        if (tab == 1) return 0;      // Defender
        if (tab == 2) return 1;      // No FPS Limit
        if (tab == 3) return 3;      // FullBright
        if (tab == 4) return 4;      // Auto Tools
        if (tab == 5) return 5;      // Freecam
        if (tab == 7) return 6;      // Player Detection
        if (tab == 8) return 7;      // Nametags
        if (tab == 9) return 10;     // Xyay
        if (tab == 10) return 11;    // Block ESP
        if (tab == 11) return 12;    // Trajectories
        if (tab == 12) return 105;   // Köylü Ayarlama
        if (tab == 14) return 108;
        if (tab == 15) return 109;   // Crafter
        if (tab == 16) return 110;   // Kitap Kasma
        // Tabs without a footer binding (0, 6, 13, 17 and unknown ids) return -1.
        return -1;
    }

    /**
     * Adds a styled button and returns it. Text color and boldness come from the variant, and
     * action-style buttons may shrink to fit their label.
     */
    public ButtonVariant addButton(int x, int y, int width, int height, String label, ButtonVariant.Variant variant, Runnable onPress) {
        // Only the ACTION, ACTION_MUTED and ACTION_EXIT variants with labels longer than two
        // characters are resized; everything else keeps the width it was given.
        int actualWidth = shouldFitButtonToText(variant, label) ? fitButtonWidth(label, width) : width;
        class_5250 text = class_2561.method_43470(label).method_27694(style ->
                style.method_36139(variant.textColor()).method_10982(variant.bold()));
        return method_37063(new ButtonVariant(x, y, actualWidth, height, text, variant, onPress));
    }

    /**
     * Labels of one or two characters such as "+", "-", "^" and "v" are never resized, so stepper
     * and scroll buttons keep their square size.
     */
    public boolean shouldFitButtonToText(ButtonVariant.Variant variant, String label) {
        if (label.length() <= 2) return false;
        return variant == ButtonVariant.Variant.ACTION ||
                variant == ButtonVariant.Variant.ACTION_MUTED ||
                variant == ButtonVariant.Variant.ACTION_EXIT;
    }

    public int fitButtonWidth(String label, int preferredWidth) {
        return fitButtonWidth(label, s(70), preferredWidth);
    }

    /**
     * Measured text width plus s(28) = 22 of padding, bounded below by min(minWidth,
     * preferredWidth) and above by preferredWidth. With a label 60 wide, minimum s(70) = 55 and
     * preferred 193, the result is 82; a label 300 wide is capped at 193. Taking the min keeps the
     * lower bound from exceeding the upper bound.
     */
    public int fitButtonWidth(String label, int minWidth, int preferredWidth) {
        // Width policy: action widths are content-sized; full-width controls are explicit passed widths.
        return UiScaling.clampInt(
                this.field_22793.method_1727(label) + s(28),
                Math.min(minWidth, preferredWidth),
                preferredWidth
        );
    }

    public int fitFieldWidth(String label, int preferredWidth) {
        // Field widths use the passed width as-is.
        return preferredWidth;
    }

    /**
     * Every text field in this screen is created through this method, so the shared text colors
     * are applied in one place before the field is registered through method_37063.
     */
    public class_342 addTextField(int x, int y, int width, int height, class_2561 message) {
        class_342 field = new class_342(this.field_22793, x, y, width, height, message);
        field.method_1868(UiScaling.TEXT_PRIMARY);
        field.method_1860(UiScaling.TEXT_MUTED);
        field.method_71503(false);
        return method_37063(field);
    }

    /**
     * Adds the footer reset button. It cancels any key capture, resets the current tab's section
     * through ModuleResetter, clears the scroll offset of the whitelist on that tab, and rebuilds.
     */
    public void addDefaultButton(int x, int y, int width, int height) {
        addFixedButton(x, y, width, height, "Varsayılan", ButtonVariant.Variant.ACTION_MUTED, () -> {
            bindingModule = -1;
            // Tabs 6 and 13 have sub-tabs, so the reset covers only the visible sub-tab there;
            // every other tab passes -1.
            int subTab = selectedTab == 6 ? tikTikSubTab : (selectedTab == 13 ? bookTraderSubTab : -1);
            ModuleResetter.resetSection(selectedTab, subTab);
            // Tab 1 shows the Defender whitelist and tab 7 the Player Detection whitelist, so each
            // clears its own static scroll offset, which a reset list could leave out of range.
            if (selectedTab == 1) whitelistScrollOffset = 0;
            else if (selectedTab == 7) playerDetectionWhitelistScrollOffset = 0;
            method_25426();
        });
    }

    /**
     * Builds the license tab: status labels, a key field bound to licenseKeyDraft, Activate and
     * Deactivate buttons, and a wrapped message area. The remaining-time text is not a control;
     * method_25394 draws it directly.
     */
    public void renderLicenseTab(int x, int y) {
        // Non-forced, so rebuilding this tab repeatedly within one second reuses the cached
        // status.
        refreshLicenseSnapshot(false);
        int statusColor = licenseUnlockedSnapshot ? -7941440 : -7447976;
        // A blank draft is prefilled with the saved key; since the activation handler blanks the
        // draft just before its rebuild, that rebuild refills the field from
        // LicenseManager.savedLicenseKey().
        if (licenseKeyDraft.isBlank()) {
            licenseKeyDraft = LicenseManager.savedLicenseKey();
        }

        addLabel(x, y, s(320), s(20), "MRHALASKAR LICENSE", -2053534);
        addLabel(x, y + s(28), s(420), s(20), "Status: " + licenseDisplayStateSnapshot, statusColor);
        addLabel(x, y + s(78), s(120), s(18), "License Key", -3879464);
        class_342 keyField = addTextField(x, y + s(96), s(326), s(24),
                class_2561.method_43470("MRH-XXXXX-XXXXX-XXXXX-XXXXX"));
        // The field starts from the draft, and its listener writes each edit back, so typed text
        // survives the rebuilds that every other click triggers.
        keyField.method_1852(licenseKeyDraft);
        keyField.method_1863(value -> licenseKeyDraft = value);

        // While an activation is running, the button shows the busy label, and its handler returns
        // early, so only one activation thread exists at a time.
        addFixedButton(x + s(340), y + s(96), s(86), s(24), activationRunning ? "Bekle" : "Activate",
                ButtonVariant.Variant.ACTION, () -> {
                    // Guard against a second click arriving before the rebuild has replaced the
                    // button.
                    if (activationRunning) return;
                    activationRunning = true;
                    activationMessage = "Lisans etkinlestiriliyor...";
                    // The key is copied before the draft and field are cleared, so the worker
                    // thread sends exactly what was entered at click time.
                    String submittedKey = licenseKeyDraft;
                    licenseKeyDraft = "";
                    keyField.method_1852("");
                    method_25426();
                    // LicenseManager.activateLicenseKey runs on a daemon thread so the screen
                    // keeps drawing during the request; the thread's result becomes the message
                    // shown under the buttons.
                    Thread thread = new Thread(() -> {
                        activationMessage = LicenseManager.activateLicenseKey(LicenseManager.defaultServerUrl(), submittedKey);
                        licenseKeyDraft = "";
                        activationRunning = false;
                        // The follow-up rebuild is handed to field_22787.execute instead of being
                        // called from the worker thread, and is skipped when field_22787 is null.
                        if (this.field_22787 != null) this.field_22787.execute(this::method_25426);
                    }, "mrh-license-activate");
                    // Daemon status means a pending activation does not keep the JVM alive on
                    // exit.
                    thread.setDaemon(true);
                    thread.start();
                });
        // Deactivation clears the license through LicenseManager together with the draft and the
        // message, then rebuilds to show the new state.
        addFixedButton(x + s(434), y + s(96), s(160), s(24), "Deactivate", ButtonVariant.Variant.ACTION_EXIT, () -> {
            LicenseManager.deactivateLicense();
            licenseKeyDraft = "";
            activationMessage = "";
            method_25426();
        });

        // The first color is used only for messages beginning with the success prefix checked
        // here; all other messages use the second.
        int messageColor = activationMessage.startsWith("Etkinlestirme tamamlandi") ? -7941440 : -3879464;
        // No label is added for a blank message; otherwise it wraps into at most 5 lines s(575) =
        // 449 wide.
        if (!activationMessage.isBlank()) {
            addWrappedLabel(x, y + s(136), s(575), s(18), activationMessage, messageColor, 5);
        }
    }

    /**
     * Places the lines returned by wrapText one label per line, each lineHeight below the previous
     * one.
     */
    public void addWrappedLabel(int x, int y, int width, int lineHeight, String text, int color, int maxLines) {
        List<String> lines = wrapText(text, width, maxLines);
        for (int i = 0; i < lines.size(); i++) {
            addLabel(x, y + lineHeight * i, width, lineHeight, lines.get(i), color);
        }
    }

    /**
     * Splits text into at most maxLines lines, each fitting width. When the cap is reached, the
     * last line is shortened until it plus "..." fits and the ellipsis is added; this happens even
     * when the text needed exactly maxLines lines.
     */
    public List<String> wrapText(String text, int width, int maxLines) {
        List<String> lines = new ArrayList<>();
        // Carriage returns are removed so CRLF text splits into the same paragraphs as LF text.
        String safeText = text.replace("\r", "");
        // The -1 limit keeps trailing empty paragraphs; empty paragraphs still add no lines,
        // because wrapParagraph trims them to nothing.
        String[] paragraphs = safeText.split("\n", -1);
        boolean cutOff = false;

        for (String paragraph : paragraphs) {
            // Checked before and after each paragraph, so a full list stops the loop and marks the
            // text as cut off.
            if (lines.size() >= maxLines) {
                cutOff = true;
                break;
            }
            wrapParagraph(paragraph, width, maxLines, lines);
            // The second check catches a paragraph that filled the last free line.
            if (lines.size() >= maxLines) {
                cutOff = true;
                break;
            }
        }

        // Characters are removed from the end one at a time until the line plus "..." measures
        // within width; an empty line simply becomes "...".
        if (cutOff && !lines.isEmpty()) {
            int last = lines.size() - 1;
            String lastLine = lines.get(last);
            while (!lastLine.isEmpty() && this.field_22793.method_1727(lastLine + "...") > width) {
                lastLine = lastLine.substring(0, lastLine.length() - 1);
            }
            lines.set(last, lastLine + "...");
        }
        return lines;
    }

    /**
     * Greedy word wrap of one paragraph: each pass takes the longest prefix that fits, trims it,
     * adds it as a line, and continues with the trimmed rest until the text or the line budget
     * runs out.
     */
    public void wrapParagraph(String paragraph, int width, int maxLines, List<String> lines) {
        // Trimming first means the remaining text never starts with whitespace, so
        // largestFittingPrefix never returns a break at index 0.
        String remaining = paragraph.trim();
        while (!remaining.isEmpty() && lines.size() < maxLines) {
            int cut = largestFittingPrefix(remaining, width);
            String line = remaining.substring(0, cut).trim();
            // Stops if a cut produced only whitespace, so the loop cannot spin without consuming
            // text.
            if (line.isEmpty()) break;
            lines.add(line);
            remaining = remaining.substring(cut).trim();
        }
    }

    /**
     * Returns how many leading characters to take for one line. If the whole value fits it returns
     * the full length; otherwise it grows the prefix one character at a time and, at the first
     * overflow, cuts at the last space seen, or after the last character that fit if there was no
     * space. Example: for "abc def", where only "abc de" fits, the overflow at 7 characters
     * returns 3, giving the line "abc".
     */
    public int largestFittingPrefix(String value, int width) {
        // Whole-string check first, avoiding the per-character measuring loop for text that
        // already fits.
        if (this.field_22793.method_1727(value) <= width) return value.length();

        // Starts at 1, so even a first character wider than width yields a one-character cut and
        // the caller always makes progress.
        int best = 1;
        int lastSpace = -1;
        for (int i = 1; i <= value.length(); i++) {
            char ch = value.charAt(i - 1);
            // The space position is recorded before the width check, so a space at the overflowing
            // position still counts as a break point.
            if (Character.isWhitespace(ch)) lastSpace = i - 1;
            String prefix = value.substring(0, i);
            if (this.field_22793.method_1727(prefix) > width) {
                // lastSpace > 0 also excludes a break at index 0, which would give an empty line.
                return lastSpace > 0 ? lastSpace : best;
            }
            best = i;
        }
        return best;
    }

    /**
     * Builds the crafter tab: an on/off toggle and a 3 by 3 grid of slot buttons, each flipping
     * one stored slot flag.
     */
    public void renderCrafterTab(int x, int y) {
        addLabel(x, y, s(260), s(20), "CRAFTER", UiScaling.ACCENT);

        int slotSize = s(34);
        int gap = s(4);
        int gridHeight = slotSize * 3 + gap * 2;
        // The toggle both saves ConfigStore and calls CrafterAutoCloseModule's activate or
        // deactivate hook, so the stored flag and the running module change together.
        addLocalizedToggle(x, y + s(38), s(194), "Durum", ConfigStore.INSTANCE.enabled, value -> {
            ConfigStore.INSTANCE.enabled = value;
            ConfigStore.save();
            if (value) CrafterAutoCloseModule.INSTANCE.onActivate();
            else CrafterAutoCloseModule.INSTANCE.onDeactivate();
        });

        int gridX = x;
        int gridY = y + s(112);

        // Slot index maps to column slot % 3 and row slot / 3 with a pitch of s(34) + s(4) = 27 +
        // 3 = 30; for example slot 5 sits at column 2, row 1, i.e. gridX + 60, gridY + 30.
        for (int slot = 0; slot < 9; slot++) {
            // Loop variable copied to a final local so each click handler captures its own slot
            // number.
            final int finalSlot = slot;
            int slotX = gridX + (slot % 3) * (slotSize + gap);
            int slotY = gridY + (slot / 3) * (slotSize + gap);
            addFixedButton(slotX, slotY, slotSize, slotSize, "",
                    ConfigStore.INSTANCE.isSlotEnabled(slot) ? ButtonVariant.Variant.SLOT_ON : ButtonVariant.Variant.SLOT_OFF,
                    () -> {
                        // Flips the slot by reading its current value at click time, saves, and
                        // rebuilds so the button shows the new SLOT_ON or SLOT_OFF look.
                        ConfigStore.INSTANCE.setSlotEnabled(finalSlot, !ConfigStore.INSTANCE.isSlotEnabled(finalSlot));
                        ConfigStore.save();
                        method_25426();
                    });
        }
    }

    /**
     * Builds the book grinder tab: module on/off button, repair toggle, and a status line shown
     * while the module is enabled.
     */
    public void renderBookGrinderTab(int x, int y, int spacing) {
        int buttonWidth = s(248);
        addLabel(x, y, s(260), s(20), "KITAP KASMA", UiScaling.ACCENT);

        // The on/off label and the variant are both chosen from BookGrinderModule.INSTANCE.enabled
        // as it is when the tab is built.
        String stateLabel = BookGrinderModule.INSTANCE.enabled ? "Durum : A\u00e7\u0131k" : "Durum : Kapal\u0131";
        addFixedButton(x, y + spacing, buttonWidth, s(28), stateLabel,
                BookGrinderModule.INSTANCE.enabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF, () -> {
                    ModuleToggles.toggleBookGrinder();
                    method_25426();
                });

        // Row y positions are multiples of spacing plus small fixed s() offsets that separate the
        // groups.
        addActivePassiveToggle(x, y + spacing * 2 + s(8), buttonWidth, "Tamir Etme", BookGrinderModule.INSTANCE.repairEnabled, value -> {
            BookGrinderModule.INSTANCE.repairEnabled = value;
            BookGrinderModule.save();
        });

        // The status text is read from BookGrinderListener once at build time, so it changes on
        // screen only when the tab is rebuilt.
        if (BookGrinderModule.INSTANCE.enabled) {
            String stateInfo = "Durum Bilgisi: " + BookGrinderListener.INSTANCE.getStateLabel();
            addLabel(x, y + spacing * 3 + s(22), buttonWidth, s(20), stateInfo, UiScaling.TEXT_MUTED);
        }
    }

    /**
     * Builds the Defender tab with three layout areas: protection toggle and scan radius in the
     * first column, reconnect settings in the second, and a scrollable player whitelist under the
     * first column.
     */
    public void renderDefenderTab(int x, int y) {
        int controlWidth = s(204);
        int col1 = x;
        // Column offsets are fixed multiples of the control width; col3 is computed here without
        // being used by this tab's controls.
        int col2 = x + controlWidth + s(44);
        int col3 = col2 + controlWidth + s(94);
        int controlHeight = s(30);
        int fieldH = s(26);
        int toggleWidth = s(208);
        int listWidth = s(148);
        int listButtonX = col1 + listWidth + s(6);
        int scrollButtonX = listButtonX + s(34);
        int rowHeight = s(22);
        String scanLabel = "Tarama Yar\u0131\u00e7ap\u0131 :";
        // Label width is the wider of two of the labels plus s(4), shared by the steppers in both
        // columns so their minus buttons line up.
        int scanLabelWidth = Math.max(this.field_22793.method_1727(scanLabel), this.field_22793.method_1727("X Koordinat\u0131 :")) + s(4);
        // The whitelist starts below two control rows and two field heights: y + 23 * 2 + 3 + 20 *
        // 2 = y + 89.
        int whitelistY = y + controlHeight * 2 + s(4) + fieldH * 2;

        addLabel(col1, y, controlWidth, s(18), "SPAWNER DEFENDER", UiScaling.ACCENT);
        addLocalizedToggle(col1, y + controlHeight, toggleWidth, fieldH, "Koruma", ModConfig.INSTANCE.general.enabled, value -> {
            ModConfig.INSTANCE.general.enabled = value;
            ModConfig.save();
        });
        addCompactIntSetting(col1, y + controlHeight * 2 + s(4), scanLabel,
                () -> ModConfig.INSTANCE.general.spawnerRange,
                value -> {
                    // Scan radius is clamped to 1 to 8 before saving, so typing 20 stores 8 while
                    // the field keeps showing 20 until the next rebuild.
                    ModConfig.INSTANCE.general.spawnerRange = Math.max(1, Math.min(8, value));
                    ModConfig.save();
                },
                scanLabelWidth, s(30), 1);

        addLabel(col2, y, controlWidth, s(18), "Yeniden Ba\u011flanma", UiScaling.ACCENT);
        addActivePassiveToggle(col2, y + controlHeight, toggleWidth, "Yeniden Ba\u011flanma", ModConfig.INSTANCE.reconnect.enableReconnect, value -> {
            ModConfig.INSTANCE.reconnect.enableReconnect = value;
            ModConfig.save();
        });
        addCompactIntSetting(col2, y + controlHeight * 2 + s(4), "Tekrar Dene (s) :",
                () -> ModConfig.INSTANCE.reconnect.reconnectDelaySeconds,
                value -> {
                    ModConfig.INSTANCE.reconnect.reconnectDelaySeconds = Math.max(4, Math.min(60, value));
                    ModConfig.save();
                },
                scanLabelWidth, s(42), 1);
        addCompactIntSetting(col2, y + controlHeight * 2 + s(4) + rowHeight, "X Koordinat\u0131 :",
                () -> ModConfig.INSTANCE.reconnect.targetX,
                value -> {
                    // Target coordinates are clamped to plus or minus 3,000,000 before saving.
                    ModConfig.INSTANCE.reconnect.targetX = Math.max(-3_000_000, Math.min(3_000_000, value));
                    ModConfig.save();
                },
                scanLabelWidth, s(112), 1);
        addCompactIntSetting(col2, y + controlHeight * 2 + s(4) + rowHeight * 2, "Z Koordinat\u0131 :",
                () -> ModConfig.INSTANCE.reconnect.targetZ,
                value -> {
                    ModConfig.INSTANCE.reconnect.targetZ = Math.max(-3_000_000, Math.min(3_000_000, value));
                    ModConfig.save();
                },
                scanLabelWidth, s(112), 1);

        addActivePassiveToggle(col1, whitelistY, toggleWidth, "Whitelist", ModConfig.INSTANCE.whitelist.enableWhitelist, value -> {
            ModConfig.INSTANCE.whitelist.enableWhitelist = value;
            ModConfig.save();
        });
        // The name field keeps no draft, so its text is lost on the rebuild that follows a
        // successful add.
        class_342 whitelistInput = addTextField(col1, whitelistY + controlHeight + s(6), listWidth, fieldH, class_2561.method_43470("Player Name"));
        // Adding trims the typed name and ignores empty names and case-insensitive duplicates, so
        // "Steve" is rejected when "steve" is already listed.
        addButton(listButtonX, whitelistY + controlHeight + s(6), s(28), fieldH, "+", ButtonVariant.Variant.INLINE, () -> {
            String name = whitelistInput.method_1882().trim();
            // Duplicate check runs before the empty check, but adding needs both conditions to
            // pass.
            boolean exists = ModConfig.INSTANCE.whitelist.whitelistedPlayers.stream().anyMatch(player -> player.equalsIgnoreCase(name));
            if (!name.isEmpty() && !exists) {
                ModConfig.INSTANCE.whitelist.whitelistedPlayers.add(name);
                ModConfig.save();
                method_25426();
            }
        });

        // Ten entries are visible at once; the scroll buttons appear only when the list has more
        // than ten.
        int totalItems = ModConfig.INSTANCE.whitelist.whitelistedPlayers.size();
        int visibleCount = 10;
        // The up button stops at offset 0 and the down button at totalItems - 10, so the visible
        // window never runs past the end of the list.
        if (totalItems > visibleCount) {
            addButton(scrollButtonX, whitelistY + controlHeight * 2 + s(8), s(28), s(22), "^", ButtonVariant.Variant.ACTION_MUTED, () -> {
                if (whitelistScrollOffset > 0) {
                    whitelistScrollOffset--;
                    method_25426();
                }
            });
            // The down button sits beside row 11 of the list area: whitelistY + 23 * 11 + 6.
            addButton(scrollButtonX, whitelistY + controlHeight * (visibleCount + 1) + s(8), s(28), s(22), "v", ButtonVariant.Variant.ACTION_MUTED, () -> {
                if (whitelistScrollOffset < totalItems - visibleCount) {
                    whitelistScrollOffset++;
                    method_25426();
                }
            });
        }

        // Draws up to ten rows starting at whitelistScrollOffset; if a stale offset points past
        // the end, the loop stops without drawing the missing rows.
        for (int i = 0; i < visibleCount; i++) {
            int currentIdx = i + whitelistScrollOffset;
            // currentIdx is captured by the row's remove handler, so the handler deletes the entry
            // that was at that position when the tab was built.
            if (currentIdx >= totalItems) break;
            String player = ModConfig.INSTANCE.whitelist.whitelistedPlayers.get(currentIdx);
            int rowY = whitelistY + controlHeight * (i + 2) + s(12);
            addLabel(col1, rowY, listWidth - s(8), s(20), player, UiScaling.TEXT_PRIMARY);
            addButton(listButtonX, rowY - s(2), s(28), s(22), "-", ButtonVariant.Variant.ACTION_EXIT, () -> {
                // Removal by index, then the offset is pulled back when it exceeds the new
                // maximum; for example with 12 entries at offset 2, removing one leaves 11 entries
                // with a maximum offset of 1, so the offset becomes 1.
                ModConfig.INSTANCE.whitelist.whitelistedPlayers.remove(currentIdx);
                // Only one step back per removal, which is enough because each removal shrinks the
                // list by exactly one.
                if (whitelistScrollOffset > 0 && whitelistScrollOffset > ModConfig.INSTANCE.whitelist.whitelistedPlayers.size() - visibleCount) {
                    whitelistScrollOffset--;
                }
                ModConfig.save();
                method_25426();
            });
        }
    }

    /**
     * Shared builder for the simple module tabs: moduleIdx 1, 3, 4 and 5 select the stored flag
     * and the ModuleToggles action, and 1 and 4 add extra controls below the main button.
     */
    public void renderModuleExtraTab(int x, int y, String title, int moduleIdx) {
        addLabel(x, y, s(240), s(20), title.toUpperCase(), UiScaling.ACCENT);

        boolean enabled;
        Runnable toggle;

        // Each branch reads the current flag for the label and keeps a method reference to run on
        // click.
        if (moduleIdx == 1) {
            enabled = ModConfig.INSTANCE.others.noFpsLimitEnabled;
            toggle = ModuleToggles::toggleNoFpsLimit;
        } else if (moduleIdx == 3) {
            enabled = ModConfig.INSTANCE.others.brightnessEnabled;
            toggle = ModuleToggles::toggleBrightness;
        } else if (moduleIdx == 4) {
            enabled = ModConfig.INSTANCE.others.autoToolsEnabled;
            toggle = ModuleToggles::toggleAutoTools;
        } else if (moduleIdx == 5) {
            enabled = ModConfig.INSTANCE.others.freecamEnabled;
            toggle = ModuleToggles::toggleFreecam;
        } else {
            enabled = false;
            toggle = () -> {
            };
        }

        // Indices 1, 4 and 5 use the Turkish on/off texts and others use English state texts; the
        // 1 and 3 cases are replaced below.
        String stateLabel = (moduleIdx == 1 || moduleIdx == 4 || moduleIdx == 5)
                ? (enabled ? "Durum : A\u00e7\u0131k" : "Durum : Kapal\u0131")
                : (enabled ? "State: Active" : "State: Passive");
        int buttonY = moduleIdx == 1 ? y + s(48) : y + s(34);
        // Width is fitted to the off-state text for 1, 4 and 5, so the button does not change
        // width when toggled.
        int buttonWidth = moduleIdx == 1 || moduleIdx == 4 || moduleIdx == 5 ? fitButtonWidth("Durum : Kapal\u0131", s(248)) : fitButtonWidth(stateLabel, s(248));
        // The No FPS Limit and FullBright buttons use a fixed s(248) = 193 width and their own
        // module-named labels.
        if (moduleIdx == 1) {
            stateLabel = enabled ? "No FPS Limit : A\u00e7\u0131k" : "No FPS Limit : Kapal\u0131";
            buttonWidth = s(248);
            buttonY = y + s(34);
        }
        if (moduleIdx == 3) {
            stateLabel = enabled ? "FullBright : A\u00e7\u0131k" : "FullBright : Kapal\u0131";
            buttonWidth = s(248);
        }
        // The click runs the selected toggle and then rebuilds, so the label and variant show the
        // new state.
        addButton(x, buttonY, buttonWidth, s(28), stateLabel,
                enabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF, () -> {
                    toggle.run();
                    method_25426();
                });

        // Auto Tools adds a slot-change toggle; its setter ignores the value passed and calls the
        // module's own toggle, which matches because addToggleWithRawLabel always passes the
        // inverse of the shown state.
        if (moduleIdx == 4) {
            addActivePassiveToggle(x, y + s(68), s(248), "Slot De\u011fi\u015ftirme",
                    AutoToolSwitcher.isSlotChangeActive(), value -> ModuleToggles.toggleAutoToolsSlotChange());
        }

        // The No FPS Limit tab also hosts the menu, render, fog and FullBright switches as one row
        // every s(34) = 27.
        if (moduleIdx == 1) {
            addLocalizedToggle(x, y + s(68), s(248), s(28), "No Game Menu",
                    ModConfig.INSTANCE.others.noGameMenuEnabled, value -> {
                    ModConfig.INSTANCE.others.noGameMenuEnabled = value;
                    ModConfig.save();
                    });

            addLocalizedToggle(x, y + s(102), s(248), s(28), "No Render",
                    ModConfig.INSTANCE.others.noRenderEnabled, value -> {
                    ModConfig.INSTANCE.others.noRenderEnabled = value;
                    ModConfig.save();
                    });

            // No Fog is written through RenderHideModule instead of directly to ModConfig.
            addLocalizedToggle(x, y + s(136), s(248), s(28), "No Fog",
                    ModConfig.INSTANCE.others.noFogEnabled, value -> RenderHideModule.INSTANCE.setNoFogEnabled(value));

            String fullBright = ModConfig.INSTANCE.others.brightnessEnabled ? "FullBright : A\u00e7\u0131k" : "FullBright : Kapal\u0131";
            addButton(x, y + s(170), s(248), s(28), fullBright,
                    ModConfig.INSTANCE.others.brightnessEnabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF, () -> {
                        ModuleToggles.toggleBrightness();
                        method_25426();
                    });
        }
    }

    /**
     * Builds the HUD visibility settings as two columns of 12 rows; each row's index positions it
     * through addHudSettingRow.
     */
    public void renderHudSettingsTab(int x, int y) {
        addLabel(x, y, s(260), s(20), "HUD SETTINGS", UiScaling.ACCENT);

        int rowY = y + s(34);
        int rowHeight = s(22);
        int columnGap = s(24);
        // Width available from x to the right edge of the content area minus s(10), at least
        // s(380); with contentWidth 620 and x = contentX + 14 this gives 620 - 14 - 8 = 598.
        int availableWidth = Math.max(s(380), this.contentX + this.contentWidth - x - s(10));
        // Each column gets half the width after a s(24) = 19 gap, at least s(180): (598 - 19) / 2
        // = 289 in that example.
        int columnWidth = Math.max(s(180), (availableWidth - columnGap) / 2);
        int leftX = x;
        int rightX = x + columnWidth + columnGap;

        HudSettings hud = HudSettings.INSTANCE;
        // Left column rows 0 to 11; each getter and setter pair reads and writes one HudSettings
        // field.
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 0, "Defender", () -> hud.defender, value -> hud.defender = value);
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 1, "No FPS Limit", () -> hud.noFpsLimit, value -> hud.noFpsLimit = value);
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 2, "No Game Menu", () -> hud.noGameMenu, value -> hud.noGameMenu = value);
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 3, "No Render", () -> hud.noRender, value -> hud.noRender = value);
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 4, "No Fog", () -> hud.noFog, value -> hud.noFog = value);
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 5, "FullBright", () -> hud.fullBright, value -> hud.fullBright = value);
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 6, "Auto Tools", () -> hud.autoTools, value -> hud.autoTools = value);
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 7, "Freecam", () -> hud.freecam, value -> hud.freecam = value);
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 8, "Item Order", () -> hud.itemOrder, value -> hud.itemOrder = value);
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 9, "Order Drop", () -> hud.orderDrop, value -> hud.orderDrop = value);
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 10, "Order Sniper", () -> hud.orderSniper, value -> hud.orderSniper = value);
        addHudSettingRow(leftX, rowY, columnWidth, rowHeight, 11, "Spawner Drop", () -> hud.spawnerDrop, value -> hud.spawnerDrop = value);

        // Right column uses the same row indices at rightX.
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 0, "Player ESP", () -> hud.playerEsp, value -> hud.playerEsp = value);
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 1, "Nametags", () -> hud.nametags, value -> hud.nametags = value);
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 2, "Xyay", () -> hud.xyay, value -> hud.xyay = value);
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 3, "Block ESP", () -> hud.blockEsp, value -> hud.blockEsp = value);
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 4, "Trajectories", () -> hud.trajectories, value -> hud.trajectories = value);
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 5, "Köylü Ayarlama", () -> hud.villagerRoller, value -> hud.villagerRoller = value);
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 6, "Kitap Tüccarı", () -> hud.bookTrader, value -> hud.bookTrader = value);
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 7, "Auto Drop", () -> hud.autoDrop, value -> hud.autoDrop = value);
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 8, "Crafter", () -> hud.crafter, value -> hud.crafter = value);
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 9, "Kitap Kasma", () -> hud.bookGrinder, value -> hud.bookGrinder = value);
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 10, "Player Detection", () -> hud.playerDetection, value -> hud.playerDetection = value);
        addHudSettingRow(rightX, rowY, columnWidth, rowHeight, 11, "Köylü Yenilendi", () -> hud.villagerRestockNotification, value -> hud.villagerRestockNotification = value);
    }

    /**
     * Adds one HUD switch row. The row gets the current value at build time and a callback that
     * writes the new value, saves HudSettings, and rebuilds.
     */
    public void addHudSettingRow(int x, int y, int width, int height, int index, String label,
                                 BooleanSupplier getter, Consumer<Boolean> setter) {
        // Row pitch is height + s(5); with height s(22) = 17 the pitch is 21, so index 11 sits 231
        // below y.
        int rowY = y + index * (height + s(5));
        method_37063(new HudSettingRow(x, rowY, width, height, label, getter.getAsBoolean(), value -> {
            setter.accept(value);
            HudSettings.save();
            method_25426();
        }));
    }

    /**
     * Adds the footer bind button for a module index: it shows the current key or the capture
     * prompt, and a click starts capture by setting bindingModule.
     */
    public void addKeybindButton(int x, int y, int moduleIdx, int width, int height) {
        // An index without a branch below keeps -1, which getKeyName shows as "NONE".
        int keyCode = -1;
        if (moduleIdx == 0) {
            keyCode = ModConfig.INSTANCE.general.keybind;
        } else if (moduleIdx == 1) {
            keyCode = ModConfig.INSTANCE.others.noFpsKey;
        } else if (moduleIdx == 2) {
            keyCode = ModConfig.INSTANCE.others.tikTikKey;
        } else if (moduleIdx == 3) {
            keyCode = ModConfig.INSTANCE.others.brightnessKey;
        } else if (moduleIdx == 4) {
            keyCode = ModConfig.INSTANCE.others.autoToolsKey;
        } else if (moduleIdx == 5) {
            keyCode = ModConfig.INSTANCE.others.freecamKey;
        } else if (moduleIdx == 6) {
            keyCode = WhitelistConfig.INSTANCE.keybind;
        } else if (moduleIdx == 7) {
            keyCode = EspSettings.INSTANCE.keybind;
        } else if (moduleIdx == 10) {
            keyCode = XrayConfig.INSTANCE.keybind;
        } else if (moduleIdx == 11) {
            keyCode = BlockEspConfig.INSTANCE.keybind;
        } else if (moduleIdx == 12) {
            keyCode = TrajectoriesConfig.INSTANCE.keybind;
        } else if (moduleIdx == 105) {
            keyCode = EnchantmentRollingData.INSTANCE.keybind;
        } else if (moduleIdx == 109) {
            keyCode = ConfigStore.INSTANCE.keybind;
        } else if (moduleIdx == 110) {
            keyCode = BookGrinderModule.INSTANCE.keybind;
        }

        // While this module is the capture target, the button shows the prompt in the selected
        // style; method_25404 ends the capture when the next key arrives.
        addFixedButton(x, y, width, height,
                bindingModule == moduleIdx ? "Press a key" : "Bind: " + getKeyName(keyCode),
                bindingModule == moduleIdx ? ButtonVariant.Variant.SIDEBAR_SELECTED : ButtonVariant.Variant.ACTION,
                () -> {
                    bindingModule = moduleIdx;
                    method_25426();
                });
    }

    /**
     * Short overload with the default width s(194) = 151.
     */
    public void addToggle(int x, int y, String label, boolean enabled, Consumer<Boolean> setter) {
        addToggle(x, y, s(194), label, enabled, setter);
    }

    public void addToggle(int x, int y, int width, String label, boolean enabled, Consumer<Boolean> setter) {
        addToggle(x, y, width, Math.max(20, s(24)), label, enabled, setter);
    }

    /**
     * Toggle with an English state suffix. The click handler flips the build-time state, so it
     * relies on the rebuild that follows to show the new value.
     */
    public void addToggle(int x, int y, int width, int height, String label, boolean enabled, Consumer<Boolean> setter) {
        addButton(x, y, width, height, fitToggleLabel(label + ": " + (enabled ? "Active" : "Passive"), width),
                enabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF, () -> {
                    // Switching off is always allowed; switching on requires
                    // ModuleGuard.canToggleModule(0), otherwise ModuleGuard shows its locked
                    // message and nothing changes.
                    if (enabled || ModuleGuard.canToggleModule(0)) {
                        // The setter receives the inverse of the state shown when the button was
                        // built.
                        setter.accept(!enabled);
                        method_25426();
                    } else {
                        ModuleGuard.showLockedMessage(this.field_22787);
                    }
                });
    }

    /**
     * Turkish on/off suffix overloads; the default height is s(24) = 19 but at least 20.
     */
    public void addLocalizedToggle(int x, int y, int width, String label, boolean enabled, Consumer<Boolean> setter) {
        addLocalizedToggle(x, y, width, Math.max(20, s(24)), label, enabled, setter);
    }

    /**
     * Appends the on or off suffix and delegates to addToggleWithRawLabel, which applies the same
     * guard as addToggle.
     */
    public void addLocalizedToggle(int x, int y, int width, int height, String label, boolean enabled, Consumer<Boolean> setter) {
        addToggleWithRawLabel(x, y, width, height, label + " : " + (enabled ? "A\u00e7\u0131k" : "Kapal\u0131"), enabled, setter);
    }

    /**
     * Same as addLocalizedToggle but uses its own on-state word and always the default height.
     */
    public void addActivePassiveToggle(int x, int y, int width, String label, boolean enabled, Consumer<Boolean> setter) {
        String state = enabled ? "Aktif" : "Kapal\u0131";
        addToggleWithRawLabel(x, y, width, Math.max(20, s(24)), label + " : " + state, enabled, setter);
    }

    /**
     * Core toggle: fits the label to the width, styles it as on or off, and applies the
     * ModuleGuard check before calling the setter with the flipped value.
     */
    public void addToggleWithRawLabel(int x, int y, int width, int height, String label, boolean enabled, Consumer<Boolean> setter) {
        addButton(x, y, width, height, fitToggleLabel(label, width),
                enabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF, () -> {
                    if (enabled || ModuleGuard.canToggleModule(0)) {
                        setter.accept(!enabled);
                        method_25426();
                    } else {
                        ModuleGuard.showLockedMessage(this.field_22787);
                    }
                });
    }

    /**
     * Shortens a label with a trailing "..." so it fits inside the button width minus s(24) = 19
     * of padding, never using less than s(48) = 37; a width of 193 allows 174.
     */
    public String fitToggleLabel(String label, int width) {
        // The floor keeps very narrow buttons from trying to fit text into a near-zero width.
        int maxWidth = Math.max(s(48), width - s(24));
        if (this.field_22793.method_1727(label) <= maxWidth) {
            return label;
        }

        String ellipsis = "...";
        int ellipsisWidth = this.field_22793.method_1727(ellipsis);
        // When even "..." is wider than the space, the label becomes just "...".
        if (ellipsisWidth >= maxWidth) {
            return ellipsis;
        }

        // method_27523 gives a first cut for the space left after the ellipsis; the loop below
        // then removes characters until fitted plus "..." measures within maxWidth, so the result
        // fits whatever that first cut returned.
        String fitted = this.field_22793.method_27523(label, maxWidth - ellipsisWidth);
        // Nothing left after trimming gives just "...".
        while (!fitted.isEmpty() && this.field_22793.method_1727(fitted + ellipsis) > maxWidth) {
            fitted = fitted.substring(0, fitted.length() - 1);
        }
        return fitted.isEmpty() ? ellipsis : fitted + ellipsis;
    }

    /**
     * Integer stepper overloads with defaults: label width s(92) = 72, field width s(54) = 42,
     * height s(24) = 19 and step 1.
     */
    public void addIntSetting(int x, int y, String label, Supplier<Integer> getter, Consumer<Integer> setter) {
        addIntSetting(x, y, label, getter, setter, s(92), s(54));
    }

    public void addIntSetting(int x, int y, String label, Supplier<Integer> getter, Consumer<Integer> setter, int labelWidth, int fieldWidth) {
        addIntSetting(x, y, label, getter, setter, labelWidth, fieldWidth, s(24));
    }

    public void addIntSetting(int x, int y, String label, Supplier<Integer> getter, Consumer<Integer> setter, int labelWidth, int fieldWidth, int controlHeight) {
        addSteppedIntSetting(x, y, label, getter, setter, labelWidth, fieldWidth, controlHeight, 1);
    }

    /**
     * Label, minus button, text field and plus button in one row. The buttons apply the step to
     * the value read at click time and rebuild; the field applies each valid typed integer without
     * rebuilding. Range limits come from the setter passed in.
     */
    public void addSteppedIntSetting(int x, int y, String label, Supplier<Integer> getter, Consumer<Integer> setter, int labelWidth, int fieldWidth, int controlHeight, int step) {
        int currentValue = getter.get();
        addLabel(x, y, labelWidth, s(20), label, UiScaling.TEXT_MUTED);

        // The minus button overlaps the end of the label area by s(6) = 5.
        addButton(x + labelWidth - s(6), y, s(22), controlHeight, "-", ButtonVariant.Variant.ACTION_MUTED, () -> {
            int newValue = getter.get() - step;
            setter.accept(newValue);
            this.method_25426();
        });

        // The field shows the value read when the row was built; its listener writes each parsed
        // edit through the setter.
        class_342 field = addTextField(x + labelWidth + s(22), y, fieldWidth, controlHeight, class_2561.method_43470(label));
        field.method_1852(String.valueOf(currentValue));
        // Empty text and text that is not an integer, such as a lone "-", are ignored, so partial
        // typing never reaches the setter; clamped values stay as typed in the field until the
        // next rebuild.
        field.method_1863(str -> {
            if (!str.isEmpty()) {
                try {
                    setter.accept(Integer.parseInt(str));
                } catch (NumberFormatException ignored) {
                }
            }
        });

        // The plus button reads the getter again, so several clicks between rebuilds still step
        // from the latest stored value.
        addButton(x + labelWidth + s(22) + fieldWidth + s(6), y, s(22), controlHeight, "+", ButtonVariant.Variant.ACTION_MUTED, () -> {
            int newValue = getter.get() + step;
            setter.accept(newValue);
            this.method_25426();
        });
    }

    /**
     * Default label width is the width of "Kapanma Bekleme" plus s(1), so the book trader
     * steppers, which use this overload, align with each other.
     */
    public void addCompactIntSetting(int x, int y, String label, Supplier<Integer> getter, Consumer<Integer> setter) {
        // Measured with field_22793.method_1727, the same width measure used throughout this
        // class.
        addCompactIntSetting(x, y, label, getter, setter, this.field_22793.method_1727("Kapanma Bekleme") + s(1));
    }

    public void addCompactIntSetting(int x, int y, String label, Supplier<Integer> getter, Consumer<Integer> setter, int labelWidth) {
        addCompactIntSetting(x, y, label, getter, setter, labelWidth, s(30), 1);
    }

    /**
     * Compact stepper: buttons and field are max(16, s(18)) = 16 high, the buttons are 16 wide,
     * and the gap is s(2) = 2. The field starts at x + labelWidth + 18 and the plus button at that
     * point + fieldWidth + 2.
     */
    public void addCompactIntSetting(int x, int y, String label, Supplier<Integer> getter, Consumer<Integer> setter, int labelWidth, int fieldWidth, int step) {
        // The floor of 16 keeps the controls usable at this density, where s(18) alone would give
        // 14.
        int controlHeight = Math.max(16, s(18));
        int buttonWidth = Math.max(16, s(18));
        int gap = s(2);
        int currentValue = getter.get();

        addLabel(x, y + s(1), labelWidth, controlHeight, label, UiScaling.TEXT_MUTED);

        // Unlike addSteppedIntSetting, the minus button starts right at the end of the label area
        // with no overlap.
        int fieldX = x + labelWidth;
        addFixedButton(fieldX, y, buttonWidth, controlHeight, "-", ButtonVariant.Variant.ACTION_MUTED, () -> {
            setter.accept(getter.get() - step);
            this.method_25426();
        });

        class_342 field = addTextField(fieldX + buttonWidth + gap, y, fieldWidth, controlHeight, class_2561.method_43470(label));
        field.method_1852(String.valueOf(currentValue));
        field.method_1863(str -> {
            if (!str.isEmpty()) {
                try {
                    setter.accept(Integer.parseInt(str));
                } catch (NumberFormatException ignored) {
                }
            }
        });

        // Like the minus button, the plus button steps from the value read at click time and
        // rebuilds.
        addFixedButton(fieldX + buttonWidth + gap + fieldWidth + gap, y, buttonWidth, controlHeight, "+", ButtonVariant.Variant.ACTION_MUTED, () -> {
            setter.accept(getter.get() + step);
            this.method_25426();
        });
    }

    /**
     * Shows a tick value held as a double through the integer stepper: the getter value is
     * normalized by OrderKeybindConfig and rounded with Math.rint, and the setter gets the integer
     * back as a double. Math.rint rounds halves to even, so 2.5 shows as 2 and 3.5 as 4.
     */
    public void addCompactTickSetting(int x, int y, String label, Supplier<Double> getter, Consumer<Double> setter, int labelWidth) {
        addCompactIntSetting(x, y, label,
                () -> (int) Math.rint(OrderKeybindConfig.normalizeTickValue(getter.get())),
                value -> setter.accept((double) value),
                labelWidth, s(30), 1);
    }

    /**
     * Same pattern with the order-drop normalization; the caller's setter normalizes again before
     * saving.
     */
    public void addCompactOrderDropTickSetting(int x, int y, String label, Supplier<Double> getter, Consumer<Double> setter, int labelWidth) {
        addCompactIntSetting(x, y, label,
                () -> (int) Math.rint(OrderKeybindConfig.normalizeOrderDropTickValue(getter.get())),
                value -> setter.accept((double) value),
                labelWidth, s(30), 1);
    }

    /**
     * Same pattern with the spawner-drop normalization.
     */
    public void addCompactSpawnerDropTickSetting(int x, int y, String label, Supplier<Double> getter, Consumer<Double> setter, int labelWidth) {
        addCompactIntSetting(x, y, label,
                () -> (int) Math.rint(OrderKeybindConfig.normalizeSpawnerDropTickValue(getter.get())),
                value -> setter.accept((double) value),
                labelWidth, s(30), 1);
    }

    /**
     * Compact text row: a label and a field whose listener is the setter itself, so every
     * keystroke goes straight to the caller, which in this class saves the config on each change.
     */
    public void addCompactStrSetting(int x, int y, String label, Supplier<String> getter, Consumer<String> setter, int labelWidth, int fieldWidth) {
        int controlHeight = Math.max(16, s(18));
        int gap = s(4);
        addLabel(x, y + s(1), labelWidth, controlHeight, label, UiScaling.TEXT_MUTED);

        class_342 field = addTextField(x + labelWidth + gap, y, fieldWidth, controlHeight, class_2561.method_43470(label));
        field.method_1852(getter.get());
        // Unlike the numeric rows, there is no parsing or filtering here; empty text is passed to
        // the setter too.
        field.method_1863(setter);
    }

    public void addDoubleSetting(int x, int y, String label, Supplier<Double> getter, Consumer<Double> setter) {
        addDoubleSetting(x, y, label, getter, setter, s(92), s(62), s(24));
    }

    /**
     * Decimal stepper: plus and minus change the value by 0.5 and rebuild, and typed text is
     * parsed as a double.
     */
    public void addDoubleSetting(int x, int y, String label, Supplier<Double> getter, Consumer<Double> setter, int labelWidth, int fieldWidth, int controlHeight) {
        addLabel(x, y, labelWidth, s(20), label, UiScaling.TEXT_MUTED);

        addButton(x + labelWidth - s(6), y, s(22), controlHeight, "-", ButtonVariant.Variant.ACTION_MUTED, () -> {
            // Steps from the current getter value, not from the value shown in the field.
            double newValue = getter.get() - 0.5;
            setter.accept(newValue);
            this.method_25426();
        });

        class_342 field = addTextField(x + labelWidth + s(22), y, fieldWidth, controlHeight, class_2561.method_43470(label));
        // Shown with one decimal in Locale.ROOT, so the separator is always a dot, for example 2.5
        // and never 2,5.
        field.method_1852(String.format(Locale.ROOT, "%.1f", getter.get()));
        field.method_1863(str -> {
            if (!str.isEmpty()) {
                try {
                    // A typed comma is turned into a dot before parsing, so "1,5" is stored as
                    // 1.5.
                    setter.accept(Double.parseDouble(str.replace(',', '.')));
                } catch (NumberFormatException ignored) {
                }
            }
        });

        addButton(x + labelWidth + s(22) + fieldWidth + s(6), y, s(22), controlHeight, "+", ButtonVariant.Variant.ACTION_MUTED, () -> {
            double newValue = getter.get() + 0.5;
            setter.accept(newValue);
            this.method_25426();
        });
    }

    /**
     * Tick row with its own layout: label s(102) = 80 wide, field at x + 80 + 17 and 45 wide,
     * buttons 17 wide. Typed and stepped values both go through OrderKeybindConfig's tick helpers.
     */
    public void addTickSetting(int x, int y, String label, Supplier<Double> getter, Consumer<Double> setter) {
        int labelWidth = s(102);
        int controlHeight = s(24);
        int buttonWidth = s(22);
        int fieldWidth = s(58);
        // The shown value is normalized first, so the field shows what the config helpers consider
        // valid.
        double currentValue = OrderKeybindConfig.normalizeTickValue(getter.get());

        addLabel(x, y, labelWidth, s(20), label, UiScaling.TEXT_MUTED);

        // The field is added before the buttons, so it precedes them in the order controls are
        // registered.
        class_342 field = addTextField(x + labelWidth + buttonWidth, y, fieldWidth, controlHeight, class_2561.method_43470(label));
        field.method_1852(OrderKeybindConfig.formatTickValue(currentValue));
        field.method_1863(str -> {
            // Unparseable input is ignored; parsed values are normalized before reaching the
            // setter.
            Double parsed = parseTickInput(str);
            if (parsed == null) return;
            setter.accept(OrderKeybindConfig.normalizeTickValue(parsed));
        });

        // Stepping is delegated to OrderKeybindConfig.stepTickValue, which receives the current
        // value and a direction of -1 or +1.
        addButton(x + labelWidth - s(6), y, buttonWidth, controlHeight, "-", ButtonVariant.Variant.ACTION_MUTED, () -> {
            setter.accept(OrderKeybindConfig.stepTickValue(getter.get(), -1));
            this.method_25426();
        });

        addButton(x + labelWidth + buttonWidth + fieldWidth + s(6), y, buttonWidth, controlHeight, "+", ButtonVariant.Variant.ACTION_MUTED, () -> {
            setter.accept(OrderKeybindConfig.stepTickValue(getter.get(), 1));
            this.method_25426();
        });
    }

    /**
     * Returns null for empty or non-numeric text, after trimming and turning commas into dots;
     * "0,5" gives 0.5.
     */
    public Double parseTickInput(String str) {
        // Trimming happens before the empty check, so whitespace-only text counts as empty.
        String normalized = str.trim().replace(',', '.');
        if (normalized.isEmpty()) return null;
        try {
            return Double.parseDouble(normalized);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Builds the multi-automation tab: a row of five sub-tab buttons and, below it, the controls
     * of the selected sub-tab.
     */
    public void renderTikTikTab(int x, int y) {
        addLabel(x, y, s(260), s(20), "TIK TIK CONTROL", UiScaling.ACCENT);

        String[] subTabs = {"Item Order", "Order Drop", "Order Sniper", "Spawner Drop", "Auto Drop"};
        // Resets an out-of-range sub-tab index to the first sub-tab before it is used below.
        if (tikTikSubTab >= subTabs.length) tikTikSubTab = 0;

        int gap = s(8);
        // The five sub-tab buttons share the content width minus s(16) and four gaps; with
        // contentWidth 620 this is (620 - 12 - 24) / 5 = 116 each.
        int tabW = (contentWidth - s(16) - gap * (subTabs.length - 1)) / subTabs.length;
        int tabH = s(24);
        for (int i = 0; i < subTabs.length; i++) {
            final int idx = i;
            addButton(x + i * (tabW + gap), y + s(28), tabW, tabH, subTabs[i],
                    tikTikSubTab == idx ? ButtonVariant.Variant.SUBTAB_SELECTED : ButtonVariant.Variant.SUBTAB,
                    () -> { tikTikSubTab = idx; method_25426(); });
        }

        int innerY = y + s(68);
        int spacing = s(30);
        int inputX = x + s(270);
        int inputW = s(248);
        int bindButtonW = s(88);
        int bindGap = s(4);
        // Field width is chosen so label, field and the s(4) gap together span inputW = s(248) =
        // 193, matching the full-width buttons above them.
        int keyLabelW = field_22793.method_1727("Nickname :") + s(8);
        int keyInputW = inputW - keyLabelW - bindGap;
        int toggleW = s(182);

        // Sub-tab 0 is item order: binding id 100, the item picker, nickname, and three behavior
        // toggles.
        if (tikTikSubTab == 0) {
                // Bind buttons here are half of s(182), i.e. 71 wide, and use the fixed id 100
                // instead of a module index.
                addSpecialBindButton(x, innerY, 100, () -> OrderKeybindConfig.INSTANCE.itemOrderKeybind, toggleW / 2);
                String selected = itemOrderSelectionLabel();
                // The picker screen gets this screen as its parent plus a mode, and the label is
                // shortened with fitToggleLabel to the button width.
                addFixedButton(x, innerY + spacing + s(8), inputW, s(24), fitToggleLabel("Se\u00e7ili Item : " + selected, inputW),
                        ButtonVariant.Variant.ACTION_MUTED,
                        () -> field_22787.method_1507(new ItemPickerScreen(this, ItemPickerScreen.Mode.ITEM_ORDER)));
                addCompactStrSetting(x, innerY + spacing * 2 + s(8), "Nickname :", () -> OrderKeybindConfig.INSTANCE.orderNickname,
                        value -> {
                            OrderKeybindConfig.INSTANCE.orderNickname = value;
                            OrderKeybindConfig.save();
                        }, keyLabelW, keyInputW);

                addActivePassiveToggle(x, innerY + spacing * 3 + s(8), inputW,
                        "Oto Kapanma", OrderKeybindConfig.INSTANCE.itemOrderAutoDisable, value -> {
                            OrderKeybindConfig.INSTANCE.itemOrderAutoDisable = value;
                            OrderKeybindConfig.save();
                        });
                addActivePassiveToggle(x, innerY + spacing * 4 + s(8), inputW, "Shulkers", OrderKeybindConfig.INSTANCE.itemOrderShulkerSupport, value -> {
                    OrderKeybindConfig.INSTANCE.itemOrderShulkerSupport = value;
                    OrderKeybindConfig.save();
                });
                addActivePassiveToggle(x, innerY + spacing * 5 + s(8), inputW, "Shulkers Sat", OrderKeybindConfig.INSTANCE.itemOrderShulkerSell, value -> {
                    OrderKeybindConfig.INSTANCE.itemOrderShulkerSell = value;
                    OrderKeybindConfig.save();
                });
        } else if (tikTikSubTab == 1) {
                // Sub-tab 1 is order drop, with binding id 101, the item picker, and the delay
                // row.
                addSpecialBindButton(x, innerY, 101, () -> OrderKeybindConfig.INSTANCE.orderDropperKeybind, toggleW / 2);
                String displayName = ItemNames.displayNameForSpec(OrderKeybindConfig.INSTANCE.orderDropperTargetItem);
                addFixedButton(x, innerY + spacing + s(8), inputW, s(24), fitToggleLabel("Se\u00e7ili Item : " + displayName, inputW),
                        ButtonVariant.Variant.ACTION_MUTED,
                        () -> field_22787.method_1507(new ItemPickerScreen(this, ItemPickerScreen.Mode.ORDER_DROP)));
                // The delay row uses bindButtonW = s(88) = 69 as its label width.
                addCompactOrderDropTickSetting(x, innerY + spacing * 2 + s(8), "Delay (Ticks)", () -> OrderKeybindConfig.INSTANCE.orderDropperDelay, value -> {
                    OrderKeybindConfig.INSTANCE.orderDropperDelay = OrderKeybindConfig.normalizeOrderDropTickValue(value);
                    OrderKeybindConfig.save();
                }, bindButtonW);
        } else if (tikTikSubTab == 2) {
                // Sub-tab 2 is order sniper, with binding id 102, the main item settings, and four
                // extra item rows.
                addSpecialBindButton(x, innerY, 102, () -> OrderKeybindConfig.INSTANCE.orderSniperKeybind, toggleW / 2);
                String displayName = orderSniperSelectionLabel();
                addFixedButton(x, innerY + spacing + s(8), inputW, s(24), fitToggleLabel("Se\u00e7ili Item : " + displayName, inputW),
                        ButtonVariant.Variant.ACTION_MUTED,
                        () -> field_22787.method_1507(new ItemPickerScreen(this, ItemPickerScreen.Mode.ORDER_SNIPER)));
                addCompactStrSetting(x, innerY + spacing * 2 + s(8), "/order", () -> OrderKeybindConfig.INSTANCE.orderSniperItemName, value -> {
                    OrderKeybindConfig.INSTANCE.orderSniperItemName = value;
                    OrderKeybindConfig.save();
                }, keyLabelW, keyInputW);
                addCompactStrSetting(x, innerY + spacing * 3 + s(8), "Min Fiyat :", () -> OrderKeybindConfig.INSTANCE.orderSniperMinPrice, value -> {
                    OrderKeybindConfig.INSTANCE.orderSniperMinPrice = value;
                    OrderKeybindConfig.save();
                }, keyLabelW, s(64));
                addActivePassiveToggle(x, innerY + spacing * 4 + s(8), inputW, "Shulkers", OrderKeybindConfig.INSTANCE.orderSniperShulkerSupport, value -> {
                    OrderKeybindConfig.INSTANCE.orderSniperShulkerSupport = value;
                    OrderKeybindConfig.save();
                });
                addActivePassiveToggle(x, innerY + spacing * 5 + s(8), inputW, "Shulkers Sat", OrderKeybindConfig.INSTANCE.orderSniperShulkerSell, value -> {
                    OrderKeybindConfig.INSTANCE.orderSniperShulkerSell = value;
                    OrderKeybindConfig.save();
                });
                // Extra rows show the name field on the left and a narrow state toggle to its
                // right at x + 193 + 8.
                int extraX = x + inputW + s(10);
                int extraW = s(82);
                int extraNameW = Math.max(s(80), keyInputW - s(6));
                // Extra indices 1 to 4 match the numbered config fields reached through the four
                // accessor methods below.
                for (int extraIndex = 1; extraIndex < 5; extraIndex++) {
                    // Extra rows start below the sixth control row with an additional s(22) = 17
                    // offset: row 1 sits at innerY + 6 * 23 + 17.
                    int extraY = innerY + spacing * (5 + extraIndex) + s(22);
                    int finalExtraIndex = extraIndex;
                    addCompactStrSetting(x, extraY, "/order",
                            () -> getOrderSniperExtraItemName(finalExtraIndex), value -> {
                                setOrderSniperExtraItemName(finalExtraIndex, value);
                                OrderKeybindConfig.save();
                            }, keyLabelW, extraNameW);
                    // The toggle label is just the on or off word, because the row already names
                    // the item.
                    boolean enabled = isOrderSniperExtraEnabled(finalExtraIndex);
                    addToggleWithRawLabel(extraX, extraY, extraW, Math.max(20, s(24)),
                            enabled ? "Aktif" : "Kapal\u0131", enabled, value -> {
                                setOrderSniperExtraEnabled(finalExtraIndex, value);
                                OrderKeybindConfig.save();
                            });
                }
        } else if (tikTikSubTab == 3) {
                // Sub-tab 3 is spawner drop, with binding id 103, the delay row, and an
                // automatic-disable toggle.
                addSpecialBindButton(x, innerY, 103, () -> OrderKeybindConfig.INSTANCE.spawnerDropperKeybind, toggleW / 2);
                addCompactSpawnerDropTickSetting(x, innerY + spacing + s(8), "Delay (Ticks)", () -> OrderKeybindConfig.INSTANCE.spawnerDropperDelay, value -> {
                    OrderKeybindConfig.INSTANCE.spawnerDropperDelay = OrderKeybindConfig.normalizeSpawnerDropTickValue(value);
                    OrderKeybindConfig.save();
                }, bindButtonW);
                addActivePassiveToggle(x, innerY + spacing * 2 + s(8), inputW, "Oto Devre D\u0131\u015f\u0131",
                        OrderKeybindConfig.INSTANCE.spawnerDropperAutoDisable, value -> {
                            OrderKeybindConfig.INSTANCE.spawnerDropperAutoDisable = value;
                            OrderKeybindConfig.save();
                        });
        } else if (tikTikSubTab == 4) {
            // Sub-tab 4 has its own builder; the inputX argument arrives there as rightX.
            renderAutoDropTab(x, innerY, spacing, inputX);
        }
    }

    /**
     * Picks the text for the item-order picker button: with no picker list (null or empty) it
     * names the single target item, with one entry it names that item, and otherwise it shows the
     * count, for example "3/5 item".
     */
    public String itemOrderSelectionLabel() {
        List<String> specs = OrderKeybindConfig.INSTANCE.itemOrderPickerItems;
        // Null is handled the same as empty, so a config without a picker list still shows a
        // label.
        if (specs == null || specs.isEmpty()) {
            return ItemNames.displayNameForSpec(OrderKeybindConfig.INSTANCE.targetItem);
        }
        if (specs.size() == 1) {
            return ItemNames.displayNameForSpec(specs.get(0));
        }
        // The count text always uses 5 as the denominator; this method does not check the list
        // size against it.
        return specs.size() + "/5 item";
    }

    /**
     * Same selection-label rules as itemOrderSelectionLabel, for the order sniper fields.
     */
    public String orderSniperSelectionLabel() {
        List<String> specs = OrderKeybindConfig.INSTANCE.orderSniperPickerItems;
        if (specs == null || specs.isEmpty()) {
            return ItemNames.displayNameForSpec(OrderKeybindConfig.INSTANCE.orderSniperTargetItem);
        }
        if (specs.size() == 1) {
            return ItemNames.displayNameForSpec(specs.get(0));
        }
        return specs.size() + "/5 item";
    }

    /**
     * Maps extra index 1 to 4 onto the four numbered name fields; any other index gives an empty
     * name.
     */
    public String getOrderSniperExtraItemName(int index) {
        return switch (index) {
            case 1 -> OrderKeybindConfig.INSTANCE.orderSniperExtraItemName1;
            case 2 -> OrderKeybindConfig.INSTANCE.orderSniperExtraItemName2;
            case 3 -> OrderKeybindConfig.INSTANCE.orderSniperExtraItemName3;
            case 4 -> OrderKeybindConfig.INSTANCE.orderSniperExtraItemName4;
            // Other indices return "" instead of throwing.
            default -> "";
        };
    }

    /**
     * Setter counterpart; indices outside 1 to 4 change nothing.
     */
    public void setOrderSniperExtraItemName(int index, String value) {
        switch (index) {
            case 1 -> OrderKeybindConfig.INSTANCE.orderSniperExtraItemName1 = value;
            case 2 -> OrderKeybindConfig.INSTANCE.orderSniperExtraItemName2 = value;
            case 3 -> OrderKeybindConfig.INSTANCE.orderSniperExtraItemName3 = value;
            case 4 -> OrderKeybindConfig.INSTANCE.orderSniperExtraItemName4 = value;
        }
    }

    /**
     * Enabled-flag counterpart; indices outside 1 to 4 report false.
     */
    public boolean isOrderSniperExtraEnabled(int index) {
        return switch (index) {
            case 1 -> OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled1;
            case 2 -> OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled2;
            case 3 -> OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled3;
            case 4 -> OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled4;
            default -> false;
        };
    }

    /**
     * Setter for the enabled flags; indices outside 1 to 4 change nothing.
     */
    public void setOrderSniperExtraEnabled(int index, boolean value) {
        switch (index) {
            case 1 -> OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled1 = value;
            case 2 -> OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled2 = value;
            case 3 -> OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled3 = value;
            case 4 -> OrderKeybindConfig.INSTANCE.orderSniperExtraEnabled4 = value;
        }
    }

    /**
     * Builds the auto drop sub-tab: binding id 107 and an on/off button sharing the first row,
     * then the item picker, delay, and three scope toggles.
     */
    public void renderAutoDropTab(int x, int y, int spacing, int rightX) {
        int width = s(248);
        int small = s(88);
        int bindWidth = s(182);
        int gap = s(6);
        // The bind button takes half of s(182), i.e. 71, and the on/off button fills the rest of
        // the s(248) row: 193 - 71 - 5 = 117.
        int half = bindWidth / 2;
        int toggleX = x + half + gap;
        // Capture for id 107 ends in setKeybind, which writes
        // AutomationConfig.INSTANCE.autoDropKeybind.
        addSpecialBindButton(x, y, 107, () -> AutomationConfig.INSTANCE.autoDropKeybind, half);
        // The on/off button goes through ModuleToggles.toggleAutoDrop rather than writing the flag
        // directly.
        addFixedButton(toggleX, y, width - half - gap, s(24),
                AutomationConfig.INSTANCE.autoDropEnabled ? "Durum : Açık" : "Durum : Kapalı",
                AutomationConfig.INSTANCE.autoDropEnabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF,
                () -> {
                    ModuleToggles.toggleAutoDrop();
                    method_25426();
                });

        // The label shows the size of autoDropItems as read at build time; the picker screen gets
        // this screen as its parent.
        addFixedButton(x, y + spacing + s(8), width, s(24),
                "Seçili Item : (" + AutomationConfig.INSTANCE.autoDropItems.size() + ")",
                ButtonVariant.Variant.ACTION,
                () -> field_22787.method_1507(new AutoDropItemScreen(this)));

        // Drop delay is clamped to 0 to 20 before saving.
        addCompactIntSetting(x, y + spacing * 2 + s(18), "Drop Delay",
                () -> AutomationConfig.INSTANCE.autoDropDelay,
                value -> {
                    AutomationConfig.INSTANCE.autoDropDelay = Math.max(0, Math.min(20, value));
                    AutomationConfig.save();
                }, small);

        addActivePassiveToggle(x, y + spacing * 3 + s(28), width, "Envanter",
                AutomationConfig.INSTANCE.autoDropInventory, value -> {
                    AutomationConfig.INSTANCE.autoDropInventory = value;
                    AutomationConfig.save();
                });
        addActivePassiveToggle(x, y + spacing * 4 + s(28), width, "El Slotu",
                AutomationConfig.INSTANCE.autoDropHotbar, value -> {
                    AutomationConfig.INSTANCE.autoDropHotbar = value;
                    AutomationConfig.save();
                });
        addActivePassiveToggle(x, y + spacing * 5 + s(28), width, "Sandık/Depo",
                AutomationConfig.INSTANCE.autoDropContainer, value -> {
                    AutomationConfig.INSTANCE.autoDropContainer = value;
                    AutomationConfig.save();
                });
    }

    // ═══════════════════════ KİTAP TÜCCARI TAB ═══════════════════════

    public void renderBookTraderTab(int x, int y) {
        // Builds the book trader tab. Each build first sets the four automation flags to true in
        // memory (this method does not save them), then lays out the left column of module
        // controls and a right column of three delay steppers.
        AutomationConfig.INSTANCE.bookAutoOpen = true;
        AutomationConfig.INSTANCE.bookAutoSelect = true;
        AutomationConfig.INSTANCE.bookAutoTrade = true;
        AutomationConfig.INSTANCE.bookAutoClose = true;

        addLabel(x, y, s(260), s(20), "K\u0130TAP T\u00dcCCARI", UiScaling.ACCENT);

        // This tab has a single view, so the sub-tab index is reset to 0 on every build and
        // addDefaultButton always resets sub-tab 0 here.
        bookTraderSubTab = 0;

        int innerY = y + s(34);
        int spacing = s(30);
        int fullW = s(248);
        int rowGap = s(6);
        // The bind button and the on/off button share one s(248) row: (193 - 5) / 2 = 94 each.
        int halfW = (fullW - rowGap) / 2;
        int rightX = x + halfW + rowGap;
        // The delay steppers start s(24) = 19 right of the full-width column.
        int controlX = x + fullW + s(24);

        // The row counter sets the vertical order; each row adds a growing fixed offset (8, 16,
        // 25, 38) to separate groups.
        int row = 0;
        addSpecialBindButton(x, innerY, 106, () -> AutomationConfig.INSTANCE.bookTraderKeybind, halfW);
        addFixedButton(rightX, innerY, halfW, s(24),
                AutomationConfig.INSTANCE.bookTraderEnabled ? "Durum : Açık" : "Durum : Kapalı",
                AutomationConfig.INSTANCE.bookTraderEnabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF,
                () -> {
                    ModuleToggles.toggleBookTrader();
                    method_25426();
                });
        row++;
        addActivePassiveToggle(x, innerY + spacing * row + s(8), fullW,
                "Yere Atma", AutomationConfig.INSTANCE.bookTradeDropToGround, val -> {
                    AutomationConfig.INSTANCE.bookTradeDropToGround = val;
                    AutomationConfig.save();
                });
        row++;
        addButton(x, innerY + spacing * row + s(16), fullW, s(24),
                "B\u00FCy\u00FCleri Se\u00E7in (" + AutomationConfig.INSTANCE.trackedEnchantments.size() + ")",
                ButtonVariant.Variant.ACTION, () -> field_22787.method_1507(new EnchantmentPickerScreen(this)));
        row++;
        // Max price is clamped to 1 to 32, and the label width s(62) = 48 is given explicitly
        // instead of the default.
        addCompactIntSetting(x, innerY + spacing * row + s(25), "Max Fiyat",
                () -> AutomationConfig.INSTANCE.bookMaxPrice,
                val -> {
                    AutomationConfig.INSTANCE.bookMaxPrice = Math.max(1, Math.min(32, val));
                    AutomationConfig.save();
                },
                s(62));
        row++;
        addActivePassiveToggle(x, innerY + spacing * row + s(38), fullW,
                "Köylü Yenilendi Bildirimi", AutomationConfig.INSTANCE.villagerRestockNotification, val -> {
                    AutomationConfig.INSTANCE.villagerRestockNotification = val;
                    AutomationConfig.save();
                });

        // The right column starts s(3) = 2 below the first row and advances s(22) = 17 per
        // stepper.
        int cY = innerY + s(3);
        int controlRowH = s(22);

        // The three delays each use the default label width and are clamped to 0 to 60.
        addCompactIntSetting(controlX, cY, "Ticaret Bekleme",
                () -> AutomationConfig.INSTANCE.bookTradeDelay,
                val -> {
                    AutomationConfig.INSTANCE.bookTradeDelay = Math.max(0, Math.min(60, val));
                    AutomationConfig.save();
                });

        addCompactIntSetting(controlX, cY + controlRowH, "Kapanma Bekleme",
                () -> AutomationConfig.INSTANCE.bookCloseDelay,
                val -> {
                    AutomationConfig.INSTANCE.bookCloseDelay = Math.max(0, Math.min(60, val));
                    AutomationConfig.save();
                });

        addCompactIntSetting(controlX, cY + controlRowH * 2, "Döngü Bekleme",
                () -> AutomationConfig.INSTANCE.bookCycleDelay,
                val -> {
                    AutomationConfig.INSTANCE.bookCycleDelay = Math.max(0, Math.min(60, val));
                    AutomationConfig.save();
                });
    }

    /**
     * Default-width overload: s(182) = 142.
     */
    public void addSpecialBindButton(int x, int y, int id, Supplier<Integer> keyGetter) {
        addSpecialBindButton(x, y, id, keyGetter, s(182));
    }

    /**
     * Bind button for a fixed binding id outside the module index range (100 to 103, 106, 107); it
     * behaves like addKeybindButton but reads the key through a supplier.
     */
    public void addSpecialBindButton(int x, int y, int id, Supplier<Integer> keyGetter, int width) {
        // The key is read when the button is built, so the label updates only on rebuild;
        // setKeybind rebuilds after storing.
        String key = getKeyName(keyGetter.get());
        String label = bindingModule == id ? "Press a key" : "Bind: " + key;
        ButtonVariant.Variant variant = bindingModule == id ? ButtonVariant.Variant.SIDEBAR_SELECTED : ButtonVariant.Variant.ACTION;
        addFixedButton(x, y, width, s(24), label, variant, () -> {
            bindingModule = id;
            method_25426();
        });
    }

    /**
     * Builds the player detection tab: detection and player-visibility switches in the first
     * column, and a scrollable whitelist in the second that follows the same add, scroll and
     * remove rules as the Defender list, but on WhitelistConfig.
     */
    public void renderPlayerDetectionTab(int x, int y, int spacing) {
        int col1 = x;
        int col2 = x + s(300);
        int inputWidth = s(248);
        int fieldH = s(26);
        int listWidth = s(148);
        int button = s(28);
        int listButtonX = col2 + listWidth + s(6);
        int scrollButtonX = listButtonX + s(34);

        addLabel(col1, y, s(260), s(20), "PLAYER DETECTION", UiScaling.ACCENT);
        addButton(col1, y + spacing, inputWidth, s(28), WhitelistConfig.INSTANCE.enabled ? "Durum : A\u00e7\u0131k" : "Durum : Kapal\u0131",
                WhitelistConfig.INSTANCE.enabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF, () -> {
                    ModuleToggles.togglePlayerDetection();
                    method_25426();
                });

        addButton(col1, y + spacing * 3, inputWidth, s(24), VisibilityConfig.INSTANCE.enabled ? "Player ESP : A\u00e7\u0131k" : "Player ESP : Kapal\u0131",
                VisibilityConfig.INSTANCE.enabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF, () -> {
                    ModuleToggles.togglePlayerEsp();
                    method_25426();
                });
        addActivePassiveToggle(col1, y + spacing * 4 + s(6), inputWidth, "G\u00F6r\u00FCnmez", VisibilityConfig.INSTANCE.showInvisible, val -> {
            VisibilityConfig.INSTANCE.showInvisible = val;
            VisibilityConfig.save();
        });

        addLabel(col2, y, s(180), s(20), "WHITELIST", UiScaling.ACCENT);
        addActivePassiveToggle(col2, y + spacing, inputWidth, "Whitelist", WhitelistConfig.INSTANCE.enableWhitelist, value -> {
            WhitelistConfig.INSTANCE.enableWhitelist = value;
            WhitelistConfig.save();
        });
        // The field keeps no draft, so its text resets on the next rebuild.
        class_342 whitelistInput = addTextField(col2, y + spacing + s(32), listWidth, fieldH, class_2561.method_43470("Player Name"));
        // Adding trims the name and ignores empty names and case-insensitive duplicates before
        // saving WhitelistConfig.
        addButton(listButtonX, y + spacing + s(32), button, fieldH, "+", ButtonVariant.Variant.INLINE, () -> {
            String name = whitelistInput.method_1882().trim();
            boolean exists = WhitelistConfig.INSTANCE.whitelist.stream().anyMatch(player -> player.equalsIgnoreCase(name));
            if (!name.isEmpty() && !exists) {
                WhitelistConfig.INSTANCE.whitelist.add(name);
                WhitelistConfig.save();
                method_25426();
            }
        });

        // Ten entries visible at a time; scrolling is possible only when the list is longer.
        int totalItems = WhitelistConfig.INSTANCE.whitelist.size();
        int visibleCount = 10;
        // The list starts below two spacing rows plus s(38) = 30: y + 23 * 2 + 30 = y + 76, with
        // one entry every 23.
        int listY = y + spacing * 2 + s(38);
        if (totalItems > visibleCount) {
            addButton(scrollButtonX, listY - s(2), button, s(22), "^", ButtonVariant.Variant.ACTION_MUTED, () -> {
                if (playerDetectionWhitelistScrollOffset > 0) {
                    playerDetectionWhitelistScrollOffset--;
                    method_25426();
                }
            });
            // The down button sits beside the tenth visible row, at listY + 23 * 9 - 2.
            addButton(scrollButtonX, listY + spacing * (visibleCount - 1) - s(2), button, s(22), "v", ButtonVariant.Variant.ACTION_MUTED, () -> {
                if (playerDetectionWhitelistScrollOffset < totalItems - visibleCount) {
                    playerDetectionWhitelistScrollOffset++;
                    method_25426();
                }
            });
        }

        for (int i = 0; i < visibleCount; i++) {
            int currentIdx = i + playerDetectionWhitelistScrollOffset;
            if (currentIdx >= totalItems) break;
            String player = WhitelistConfig.INSTANCE.whitelist.get(currentIdx);
            int rowY = listY + spacing * i;
            addLabel(col2, rowY, listWidth - s(8), s(20), player, UiScaling.TEXT_PRIMARY);
            addButton(listButtonX, rowY - s(2), button, s(22), "-", ButtonVariant.Variant.ACTION_EXIT, () -> {
                // Removes the entry at the position captured when the row was built, then saves
                // and rebuilds.
                WhitelistConfig.INSTANCE.whitelist.remove(currentIdx);
                // Pulls the static offset back by one when it now exceeds size - 10, so the view
                // stays filled to the end of the list.
                if (playerDetectionWhitelistScrollOffset > 0 && playerDetectionWhitelistScrollOffset > WhitelistConfig.INSTANCE.whitelist.size() - visibleCount) {
                    playerDetectionWhitelistScrollOffset--;
                }
                WhitelistConfig.save();
                method_25426();
            });
        }

    }

    /**
     * Builds the nametag tab: an on/off button and three toggles in the first column, and seven
     * display toggles in a second column s(300) = 234 to the right.
     */
    public void renderNametagsTab(int x, int y, int spacing) {
        int col1 = x;
        int col2 = x + s(300);
        int inputWidth = s(248);

        addLabel(col1, y, s(240), s(20), "NAMETAGS", UiScaling.ACCENT);
        // Width is fitted to the off-state text, so the button keeps its width when toggled.
        addButton(col1, y + spacing, fitButtonWidth("Durum : Kapal\u0131", s(248)), s(28), EspSettings.INSTANCE.enabled ? "Durum : A\u00e7\u0131k" : "Durum : Kapal\u0131",
                EspSettings.INSTANCE.enabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF, () -> {
                    ModuleToggles.toggleNametags();
                    method_25426();
                });

        addActivePassiveToggle(col1, y + spacing * 3 + s(6), inputWidth, "G\u00F6r\u00FCnmez", EspSettings.INSTANCE.showInvisible, val -> {
            EspSettings.INSTANCE.showInvisible = val;
            EspSettings.save();
        });
        addActivePassiveToggle(col1, y + spacing * 4 + s(6), inputWidth, "Kendini G\u00F6r", EspSettings.INSTANCE.showSelf, val -> {
            EspSettings.INSTANCE.showSelf = val;
            EspSettings.save();
        });
        addActivePassiveToggle(col1, y + spacing * 5 + s(6), inputWidth, "+1k E\u015Fyada G\u00F6sterme", EspSettings.INSTANCE.hideGroundItemsOverLimit, val -> {
            EspSettings.INSTANCE.hideGroundItemsOverLimit = val;
            EspSettings.save();
        });

        addActivePassiveToggle(col2, y + spacing, s(248), "Sa\u011Fl\u0131k", EspSettings.INSTANCE.showHealth, val -> {
            EspSettings.INSTANCE.showHealth = val;
            EspSettings.save();
        });
        addActivePassiveToggle(col2, y + spacing * 2, s(248), "Oyuncu E\u015Fyalar\u0131", EspSettings.INSTANCE.showPlayerItems, val -> {
            EspSettings.INSTANCE.showPlayerItems = val;
            EspSettings.save();
        });
        addActivePassiveToggle(col2, y + spacing * 3, s(248), "Yerdeki E\u015Fyalar", EspSettings.INSTANCE.showGroundItems, val -> {
            EspSettings.INSTANCE.showGroundItems = val;
            EspSettings.save();
        });
        addActivePassiveToggle(col2, y + spacing * 4, s(248), "E\u015Fya Say\u0131s\u0131", EspSettings.INSTANCE.showItemCount, val -> {
            EspSettings.INSTANCE.showItemCount = val;
            EspSettings.save();
        });
        addActivePassiveToggle(col2, y + spacing * 5, s(248), "Ping", EspSettings.INSTANCE.showPing, val -> {
            EspSettings.INSTANCE.showPing = val;
            EspSettings.save();
        });
        addActivePassiveToggle(col2, y + spacing * 6, s(248), "Oyun Modu", EspSettings.INSTANCE.showGameMode, val -> {
            EspSettings.INSTANCE.showGameMode = val;
            EspSettings.save();
        });
        addActivePassiveToggle(col2, y + spacing * 7, s(248), "Mesafe", EspSettings.INSTANCE.showDistance, val -> {
            EspSettings.INSTANCE.showDistance = val;
            EspSettings.save();
        });
    }

    /**
     * The Xyay tab consists only of the section built by renderXyayXraySection.
     */
    public void renderXyayTab(int x, int y, int spacing) {
        renderXyayXraySection(x, y, spacing);
    }

    /**
     * Builds the block highlight tab: on/off, a block picker, a shape-mode cycler and five toggles
     * in the first column, and two numeric limits beside them.
     */
    public void renderBlockEspTab(int x, int y) {
        int gap = s(24);
        int spacing = s(30);
        int col1 = x;
        // The numeric column starts after the s(248) = 193 column plus s(24) = 19.
        int settingsX = col1 + s(248) + gap;

        addLabel(col1, y, s(240), s(20), "BLOCK ESP", UiScaling.ACCENT);
        addButton(col1, y + spacing, s(248), s(28), BlockEspConfig.INSTANCE.enabled ? "Durum : A\u00e7\u0131k" : "Durum : Kapal\u0131",
                BlockEspConfig.INSTANCE.enabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF,
                () -> { ModuleToggles.toggleBlockEsp(); method_25426(); });
        addFixedButton(col1, y + spacing * 2 + s(6), s(248), s(24),
                "Bloklar\u0131 Se\u00e7 (" + BlockEspConfig.INSTANCE.targetBlocks.size() + ")", ButtonVariant.Variant.ACTION,
                () -> field_22787.method_1507(new BlockPickerScreen(this)));

        // The label shows the current mode through getBlockEspShapeModeLabel.
        addButton(col1, y + spacing * 4 + s(6), s(248), s(24),
                "\u015Eekil Modu : " + getBlockEspShapeModeLabel(BlockEspConfig.INSTANCE.shapeMode),
                ButtonVariant.Variant.INLINE, () -> {
                    BlockEspConfig.ShapeMode[] modes = BlockEspConfig.ShapeMode.values();
                    // Cycles to the next ShapeMode constant by ordinal, wrapping from the last
                    // back to the first.
                    int next = (BlockEspConfig.INSTANCE.shapeMode.ordinal() + 1) % modes.length;
                    BlockEspConfig.INSTANCE.shapeMode = modes[next];
                    BlockEspConfig.save();
                    method_25426();
                });

        addActivePassiveToggle(col1, y + spacing * 5 + s(6), s(248), "Kutular",
                BlockEspConfig.INSTANCE.showEsp, val -> { BlockEspConfig.INSTANCE.showEsp = val; BlockEspConfig.save(); });
        addActivePassiveToggle(col1, y + spacing * 6 + s(6), s(248), "\u0130zleyiciler",
                BlockEspConfig.INSTANCE.showTracers, val -> { BlockEspConfig.INSTANCE.showTracers = val; BlockEspConfig.save(); });
        addActivePassiveToggle(col1, y + spacing * 7 + s(6), s(248), "Sadece Yeni",
                BlockEspConfig.INSTANCE.onlyRenderNew, val -> { BlockEspConfig.INSTANCE.onlyRenderNew = val; BlockEspConfig.save(); });
        addActivePassiveToggle(col1, y + spacing * 8 + s(6), s(248), "Y\u00FCzleri Birle\u015Ftir",
                BlockEspConfig.INSTANCE.mergeTouchingFaces, val -> { BlockEspConfig.INSTANCE.mergeTouchingFaces = val; BlockEspConfig.save(); });
        addActivePassiveToggle(col1, y + spacing * 9 + s(6), s(248), "En Yak\u0131n\u0131 Yakala",
                BlockEspConfig.INSTANCE.nearestHighlight, val -> { BlockEspConfig.INSTANCE.nearestHighlight = val; BlockEspConfig.save(); });

        // The two numeric rows share one label width, the width of the longer scan label plus
        // s(4), so their fields align.
        int tY = y + spacing + s(5);
        String scanLabel = "Tarama H\u0131z\u0131 :";
        int settingLabelWidth = field_22793.method_1727(scanLabel) + s(4);
        // Render distance is clamped to 16 to 512 and the scan budget to 1 to 32 before saving.
        addCompactIntSetting(settingsX, tY, "Mesafe :",
                () -> BlockEspConfig.INSTANCE.maxRenderDistance,
                v -> { BlockEspConfig.INSTANCE.maxRenderDistance = Math.max(16, Math.min(512, v)); BlockEspConfig.save(); },
                settingLabelWidth, s(38), 1);

        int rowY = y + spacing * 2 + s(9);
        addCompactIntSetting(settingsX, rowY, scanLabel,
                () -> BlockEspConfig.INSTANCE.scanBudgetPerTick,
                v -> { BlockEspConfig.INSTANCE.scanBudgetPerTick = Math.max(1, Math.min(32, v)); BlockEspConfig.save(); },
                settingLabelWidth, s(30), 1);
    }

    /**
     * Builds the trajectories tab with two sub-tabs: general switches and per-item switches.
     */
    public void renderTrajectoriesTab(int x, int y) {
        addLabel(x, y, s(260), s(20), "TRAJECTORIES", UiScaling.ACCENT);

        String[] subTabs = {"Genel", "\u00D6\u011Feler"};
        // Resets an out-of-range sub-tab index to the first sub-tab.
        if (trajectoriesSubTab >= subTabs.length) trajectoriesSubTab = 0;

        int gap = s(8);
        // Width is computed for three buttons although two are shown, so each takes a third of the
        // row: (620 - 12 - 12) / 3 = 198 with contentWidth 620.
        int tabW = (contentWidth - s(16) - gap * 2) / 3;
        for (int i = 0; i < subTabs.length; i++) {
            final int idx = i;
            addButton(x + i * (tabW + gap), y + s(28), tabW, s(24), subTabs[i],
                    trajectoriesSubTab == idx ? ButtonVariant.Variant.SUBTAB_SELECTED : ButtonVariant.Variant.SUBTAB,
                    () -> { trajectoriesSubTab = idx; method_25426(); });
        }

        int innerY = y + s(68);
        int innerSpacing = s(30);

        // Any sub-tab index other than 0 shows the items view.
        if (trajectoriesSubTab == 0) {
            renderTrajectoriesGeneralTab(x, innerY, innerSpacing);
        } else {
            renderTrajectoriesItemsTab(x, innerY, innerSpacing);
        }
    }

    /**
     * General sub-tab: on/off through ModuleToggles, and two toggles that save TrajectoriesConfig.
     */
    public void renderTrajectoriesGeneralTab(int x, int y, int spacing) {
        int col1 = x;

        // Width fitted to the off-state text so the button keeps its width when toggled.
        addButton(col1, y, fitButtonWidth("Durum : Kapal\u0131", s(248)), s(28),
                TrajectoriesConfig.INSTANCE.enabled ? "Durum : A\u00e7\u0131k" : "Durum : Kapal\u0131",
                TrajectoriesConfig.INSTANCE.enabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF,
                () -> { ModuleToggles.toggleTrajectories(); method_25426(); });

        addActivePassiveToggle(col1, y + spacing + s(8), s(248), "Di\u011Fer Oyuncular",
                TrajectoriesConfig.INSTANCE.otherPlayers, val -> { TrajectoriesConfig.INSTANCE.otherPlayers = val; TrajectoriesConfig.save(); });
        addActivePassiveToggle(col1, y + spacing * 2 + s(8), s(248), "Ate\u015Flenenler",
                TrajectoriesConfig.INSTANCE.firedProjectiles, val -> { TrajectoriesConfig.INSTANCE.firedProjectiles = val; TrajectoriesConfig.save(); });
    }

    /**
     * Items sub-tab: eleven toggles in three columns at x, x + s(250) = 195 and x + s(500) = 390,
     * each saving through updateTrajectoriesConfig.
     */
    public void renderTrajectoriesItemsTab(int x, int y, int spacing) {
        int c1 = x;
        int c2 = x + s(250);
        int c3 = x + s(500);

        // Each setter wraps its field write in a Runnable so updateTrajectoriesConfig can save
        // right after the write.
        addActivePassiveToggle(c1, y, s(210), "Bow",
                TrajectoriesConfig.INSTANCE.showBow, val -> updateTrajectoriesConfig(() -> TrajectoriesConfig.INSTANCE.showBow = val));
        addActivePassiveToggle(c1, y + spacing, s(210), "Crossbow",
                TrajectoriesConfig.INSTANCE.showCrossbow, val -> updateTrajectoriesConfig(() -> TrajectoriesConfig.INSTANCE.showCrossbow = val));
        addActivePassiveToggle(c1, y + spacing * 2, s(210), "Trident",
                TrajectoriesConfig.INSTANCE.showTrident, val -> updateTrajectoriesConfig(() -> TrajectoriesConfig.INSTANCE.showTrident = val));
        addActivePassiveToggle(c1, y + spacing * 3, s(210), "Fishing Rod",
                TrajectoriesConfig.INSTANCE.showFishingRod, val -> updateTrajectoriesConfig(() -> TrajectoriesConfig.INSTANCE.showFishingRod = val));

        addActivePassiveToggle(c2, y, s(210), "Snowball",
                TrajectoriesConfig.INSTANCE.showSnowball, val -> updateTrajectoriesConfig(() -> TrajectoriesConfig.INSTANCE.showSnowball = val));
        addActivePassiveToggle(c2, y + spacing, s(210), "Egg",
                TrajectoriesConfig.INSTANCE.showEgg, val -> updateTrajectoriesConfig(() -> TrajectoriesConfig.INSTANCE.showEgg = val));
        addActivePassiveToggle(c2, y + spacing * 2, s(210), "Ender Pearl",
                TrajectoriesConfig.INSTANCE.showEnderPearl, val -> updateTrajectoriesConfig(() -> TrajectoriesConfig.INSTANCE.showEnderPearl = val));
        addActivePassiveToggle(c2, y + spacing * 3, s(210), "XP Bottle",
                TrajectoriesConfig.INSTANCE.showExperienceBottle, val -> updateTrajectoriesConfig(() -> TrajectoriesConfig.INSTANCE.showExperienceBottle = val));

        addActivePassiveToggle(c3, y, s(210), "Splash Potion",
                TrajectoriesConfig.INSTANCE.showSplashPotion, val -> updateTrajectoriesConfig(() -> TrajectoriesConfig.INSTANCE.showSplashPotion = val));
        addActivePassiveToggle(c3, y + spacing, s(210), "Lingering Potion",
                TrajectoriesConfig.INSTANCE.showLingeringPotion, val -> updateTrajectoriesConfig(() -> TrajectoriesConfig.INSTANCE.showLingeringPotion = val));
        addActivePassiveToggle(c3, y + spacing * 2, s(210), "Wind Charge",
                TrajectoriesConfig.INSTANCE.showWindCharge, val -> updateTrajectoriesConfig(() -> TrajectoriesConfig.INSTANCE.showWindCharge = val));
    }

    /**
     * Builds the villager roller tab: on/off, a settings-screen button and three timing steppers
     * in the left column, and eight feedback toggles in two right-hand columns.
     */
    public void renderVillagerRollerTab(int x, int y) {
        int topY = y;
        int spacing = s(28);

        // The right area stretches to s(10) before the content's right edge but is never narrower
        // than s(330) = 257.
        int pageRight = contentX + contentWidth - s(10);
        int controlX = x;
        int controlWidth = s(250);
        int innerGap = s(14);
        int rightX = x + controlWidth + s(34);
        // Each right column gets half of that width after an s(14) = 11 gap, at least s(150) =
        // 117.
        int rightWidth = Math.max(s(330), pageRight - rightX);
        // Both right columns use this same width.
        int colWidth = Math.max(s(150), (rightWidth - innerGap) / 2);
        int col1 = rightX;
        int col2 = col1 + colWidth + innerGap;

        int rightStartY = topY + spacing;
        int rightSpacing = s(28);
        int actionH = Math.max(18, s(22));
        // Label width is taken from the longest stepper label plus s(2), so all three fields line
        // up.
        int configLabelWidth = field_22793.method_1727("Yerleştirme Hatası MS :") + s(2);
        int numberInputWidth = s(48);

        addLabel(controlX, topY, s(260), s(20), "KÖYLÜ AYARLAMA", UiScaling.ACCENT);
        addFixedButton(controlX, topY + spacing, controlWidth, Math.max(20, s(24)),
                EnchantmentRollingData.INSTANCE.enabled ? "Durum : Açık" : "Durum : Kapalı",
                EnchantmentRollingData.INSTANCE.enabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF,
                () -> { ModuleToggles.toggleVillagerRoller(); method_25426(); });
        addFixedButton(controlX, topY + spacing * 2 + s(8), controlWidth, actionH, "Çevirici Ayarlarını Aç", ButtonVariant.Variant.ACTION,
                () -> field_22787.method_1507(new VillagerRollerSettingsScreen(this)));
        int configY = topY + spacing * 3 + s(18);
        // The millisecond settings step by 500 and are clamped to 0 to 10000; 9800 plus one step
        // gives 10300, stored as 10000.
        addCompactIntSetting(controlX, configY, "Yerleştirme Hatası MS :",
                () -> EnchantmentRollingData.INSTANCE.placeFailDelayMs,
                v -> { EnchantmentRollingData.INSTANCE.placeFailDelayMs = Math.max(0, Math.min(10000, v)); EnchantmentRollingData.save(); },
                configLabelWidth, numberInputWidth, 500);
        addCompactIntSetting(controlX, configY + s(24), "Meslek Alma MS :",
                () -> EnchantmentRollingData.INSTANCE.maxProfessionWaitTimeMs,
                v -> { EnchantmentRollingData.INSTANCE.maxProfessionWaitTimeMs = Math.max(0, Math.min(10000, v)); EnchantmentRollingData.save(); },
                configLabelWidth, numberInputWidth, 500);
        addCompactIntSetting(controlX, configY + s(48), "Tekrar Dene MS :",
                () -> EnchantmentRollingData.INSTANCE.interactRetryTicks,
                v -> { EnchantmentRollingData.INSTANCE.interactRetryTicks = Math.max(0, Math.min(100, v)); EnchantmentRollingData.save(); },
                configLabelWidth, numberInputWidth, 1);
        // The status line is read from EnchantmentRegistryHelper at build time and shown only
        // while the module is enabled.
        if (EnchantmentRollingData.INSTANCE.enabled) {
            String rollerState = "Durum Bilgisi: " + EnchantmentRegistryHelper.INSTANCE.getStateLabel();
            addLabel(controlX, configY + s(88), controlWidth, s(20), rollerState, UiScaling.TEXT_MUTED);
        }

        int secondRow = rightStartY + rightSpacing;
        addActivePassiveToggle(col1, rightStartY, colWidth, "Bulunduğunda çıkış yap",
                EnchantmentRollingData.INSTANCE.disconnectWhenFound, val -> { EnchantmentRollingData.INSTANCE.disconnectWhenFound = val; EnchantmentRollingData.save(); });
        addActivePassiveToggle(col1, secondRow, colWidth, "Sesi Etkinleştir",
                EnchantmentRollingData.INSTANCE.enableSound, val -> { EnchantmentRollingData.INSTANCE.enableSound = val; EnchantmentRollingData.save(); });
        addActivePassiveToggle(col1, secondRow + rightSpacing, colWidth, "Yerleştirme Hatasında Durma",
                EnchantmentRollingData.INSTANCE.placeFailDisable, val -> { EnchantmentRollingData.INSTANCE.placeFailDisable = val; EnchantmentRollingData.save(); });
        addActivePassiveToggle(col1, secondRow + rightSpacing * 2, colWidth, "Meslek Zamanlayıcı",
                EnchantmentRollingData.INSTANCE.feedbackProfessionTimeout, val -> { EnchantmentRollingData.INSTANCE.feedbackProfessionTimeout = val; EnchantmentRollingData.save(); });

        addActivePassiveToggle(col2, rightStartY, colWidth, "Blok Koyma Hatası",
                EnchantmentRollingData.INSTANCE.feedbackPlaceFailed, val -> { EnchantmentRollingData.INSTANCE.feedbackPlaceFailed = val; EnchantmentRollingData.save(); });
        addActivePassiveToggle(col2, secondRow, colWidth, "Tutarsızlık",
                EnchantmentRollingData.INSTANCE.feedbackDiscrepancy, val -> { EnchantmentRollingData.INSTANCE.feedbackDiscrepancy = val; EnchantmentRollingData.save(); });
        addActivePassiveToggle(col2, secondRow + rightSpacing, colWidth, "Tekrar Deneme Bildirim",
                EnchantmentRollingData.INSTANCE.feedbackSentRetryInteract, val -> { EnchantmentRollingData.INSTANCE.feedbackSentRetryInteract = val; EnchantmentRollingData.save(); });
        addActivePassiveToggle(col2, secondRow + rightSpacing * 2, colWidth, "Blok Hatası",
                EnchantmentRollingData.INSTANCE.feedbackBlockPlaceBounce, val -> { EnchantmentRollingData.INSTANCE.feedbackBlockPlaceBounce = val; EnchantmentRollingData.save(); });
    }

    /**
     * Builds the Xyay section: on/off and opacity in the first column, and a two-column block
     * whitelist of twelve toggles beside it.
     */
    public void renderXyayXraySection(int x, int y, int spacing) {
        int col1 = x;
        int col2 = x + s(318);

        addLabel(col1, y, s(220), s(20), "XRAY", UiScaling.ACCENT);
        // Width fitted to the off-state text so the button keeps its width when toggled.
        addButton(col1, y + spacing, fitButtonWidth("Durum : Kapal\u0131", s(248)), s(24), XrayConfig.INSTANCE.visualXrayEnabled ? "Durum : A\u00e7\u0131k" : "Durum : Kapal\u0131",
                XrayConfig.INSTANCE.visualXrayEnabled ? ButtonVariant.Variant.TOGGLE_ON : ButtonVariant.Variant.TOGGLE_OFF, () -> {
                    ModuleToggles.toggleXyay();
                    method_25426();
                });
        // Opacity is clamped to 0 to 255, saved, and then XrayRenderer.reload() runs, so a change
        // takes effect without toggling the module.
        addIntSetting(col1, y + spacing * 2 + s(2), "\u015Eeffafl\u0131k :", () -> XrayConfig.INSTANCE.opacity, value -> {
            XrayConfig.INSTANCE.opacity = Math.max(0, Math.min(255, value));
            XrayConfig.save();
            XrayRenderer.INSTANCE.reload();
        });

        addLabel(col2, y, s(240), s(20), "XYAY WHITELIST", UiScaling.ACCENT);
        // Each whitelist toggle changes one XrayConfig flag through updateXrayWhitelist, which
        // saves and reloads the renderer.
        addActivePassiveToggle(col2, y + spacing, s(180), "Coal", XrayConfig.INSTANCE.xrayCoal, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayCoal = value));
        addActivePassiveToggle(col2, y + spacing * 2, s(180), "Iron", XrayConfig.INSTANCE.xrayIron, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayIron = value));
        addActivePassiveToggle(col2, y + spacing * 3, s(180), "Gold", XrayConfig.INSTANCE.xrayGold, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayGold = value));
        addActivePassiveToggle(col2, y + spacing * 4, s(180), "Redstone", XrayConfig.INSTANCE.xrayRedstone, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayRedstone = value));
        addActivePassiveToggle(col2, y + spacing * 5, s(180), "Diamond", XrayConfig.INSTANCE.xrayDiamond, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayDiamond = value));
        addActivePassiveToggle(col2, y + spacing * 6, s(180), "Lapis", XrayConfig.INSTANCE.xrayLapis, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayLapis = value));

        // The third column sits s(198) = 154 right of the second and repeats the same row
        // positions.
        int col3 = col2 + s(198);
        addActivePassiveToggle(col3, y + spacing, s(180), "Copper", XrayConfig.INSTANCE.xrayCopper, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayCopper = value));
        addActivePassiveToggle(col3, y + spacing * 2, s(180), "Emerald", XrayConfig.INSTANCE.xrayEmerald, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayEmerald = value));
        addActivePassiveToggle(col3, y + spacing * 3, s(180), "Quartz", XrayConfig.INSTANCE.xrayQuartz, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayQuartz = value));
        addActivePassiveToggle(col3, y + spacing * 4, s(180), "Debris", XrayConfig.INSTANCE.xrayDebris, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayDebris = value));
        addActivePassiveToggle(col3, y + spacing * 5, s(180), "Water", XrayConfig.INSTANCE.xrayWater, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayWater = value));
        addActivePassiveToggle(col3, y + spacing * 6, s(180), "Lava", XrayConfig.INSTANCE.xrayLava, value -> updateXrayWhitelist(() -> XrayConfig.INSTANCE.xrayLava = value));
    }

    /**
     * Runs the change, saves XrayConfig, then reloads XrayRenderer; the change must run first so
     * both the save and the reload see it.
     */
    public void updateXrayWhitelist(Runnable action) {
        action.run();
        XrayConfig.save();
        XrayRenderer.INSTANCE.reload();
    }

    /**
     * Runs the change and then saves TrajectoriesConfig, so the saved data includes it.
     */
    public void updateTrajectoriesConfig(Runnable action) {
        action.run();
        TrajectoriesConfig.save();
    }

    /**
     * Same pattern for BlockEspConfig.
     */
    public void updateBlockEspColor(Runnable action) {
        action.run();
        BlockEspConfig.save();
    }

    /**
     * A switch expression over the three ShapeMode constants; adding a constant requires adding a
     * case, otherwise this method does not compile.
     */
    public String getBlockEspShapeModeLabel(BlockEspConfig.ShapeMode mode) {
        return switch (mode) {
            case LINES -> "\u00C7izgiler";
            case SIDES -> "\u00C7evresi";
            case BOTH -> "Her \u0130kisi de";
        };
    }

    /**
     * Text row overloads with defaults: label width s(88) = 69, field width s(172) = 134, gap s(6)
     * = 5.
     */
    public void addStrSetting(int x, int y, String label, Supplier<String> getter, Consumer<String> setter) {
        addStrSetting(x, y, label, getter, setter, s(88), s(172));
    }

    public void addStrSetting(int x, int y, String label, Supplier<String> getter, Consumer<String> setter, int labelWidth, int fieldWidth) {
        addStrSetting(x, y, label, getter, setter, labelWidth, fieldWidth, s(6));
    }

    /**
     * Label plus field, whose listener is the setter itself, so each keystroke reaches the caller
     * directly; the field starts from the getter's value at build time.
     */
    public void addStrSetting(int x, int y, String label, Supplier<String> getter, Consumer<String> setter, int labelWidth, int fieldWidth, int gap) {
        addLabel(x, y, labelWidth, s(20), label, UiScaling.TEXT_MUTED);

        class_342 field = addTextField(x + labelWidth + gap, y, fieldWidth, s(24), class_2561.method_43470(label));
        field.method_1852(getter.get());
        field.method_1863(setter);
    }

    /**
     * Scrolling is passed through to the superclass without change.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * Key capture: while bindingModule holds an id, the next key press is stored for that id
     * instead of being handled normally.
     */
    @Override
    public boolean method_25404(class_11908 input) {
        // -1 means no capture is pending, and the key goes to the superclass.
        if (this.bindingModule != -1) {
            // Escape stores -1, which clears the binding; any other key code is passed to
            // setKeybind, which may still reject it.
            if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
                setKeybind(this.bindingModule, -1);
            } else {
                setKeybind(this.bindingModule, input.comp_4795());
            }
            // Capture ends whether or not setKeybind accepted the key, and the rebuild replaces
            // the capture prompt with the stored key.
            this.bindingModule = -1;
            this.method_25426();
            // Returning true consumes the event, so the key never reaches super.method_25404
            // during capture.
            return true;
        }
        return super.method_25404(input);
    }

    /**
     * Stores a key code for a binding id and then saves through KeybindToggleHandler.saveAll().
     * Ids cover both module indices and the fixed ids of addSpecialBindButton.
     */
    public void setKeybind(int moduleIdx, int key) {
        // The keys KeybindToggleHandler reserves for the GUI are rejected without any message, and
        // the old binding stays.
        if (key == KeybindToggleHandler.GUI_KEY || key == KeybindToggleHandler.GUI_KEY_QUOTE || key == KeybindToggleHandler.GUI_KEY_QUOTE_ALTERNATE) {
            return;
        }
        // A key already bound to another id is also rejected silently, so two ids never share a
        // key through this method.
        if (KeybindToggleHandler.isBindInUseByOther(moduleIdx, key)) {
            return;
        }
        if (moduleIdx == 0) {
            ModConfig.INSTANCE.general.keybind = key;
        } else if (moduleIdx == 1) {
            ModConfig.INSTANCE.others.noFpsKey = key;
        } else if (moduleIdx == 2) {
            ModConfig.INSTANCE.others.tikTikKey = key;
        } else if (moduleIdx == 3) {
            ModConfig.INSTANCE.others.brightnessKey = key;
        } else if (moduleIdx == 4) {
            ModConfig.INSTANCE.others.autoToolsKey = key;
        } else if (moduleIdx == 5) {
            ModConfig.INSTANCE.others.freecamKey = key;
        } else if (moduleIdx == 6) {
            WhitelistConfig.INSTANCE.keybind = key;
        } else if (moduleIdx == 7) {
            EspSettings.INSTANCE.keybind = key;
        } else if (moduleIdx == 10) {
            XrayConfig.INSTANCE.keybind = key;
        } else if (moduleIdx == 11) {
            BlockEspConfig.INSTANCE.keybind = key;
        } else if (moduleIdx == 12) {
            TrajectoriesConfig.INSTANCE.keybind = key;
        } else if (moduleIdx == 100) {
            OrderKeybindConfig.INSTANCE.itemOrderKeybind = key;
        } else if (moduleIdx == 101) {
            OrderKeybindConfig.INSTANCE.orderDropperKeybind = key;
        } else if (moduleIdx == 102) {
            OrderKeybindConfig.INSTANCE.orderSniperKeybind = key;
        } else if (moduleIdx == 103) {
            OrderKeybindConfig.INSTANCE.spawnerDropperKeybind = key;
        } else if (moduleIdx == 105) {
            EnchantmentRollingData.INSTANCE.keybind = key;
        } else if (moduleIdx == 106) {
            AutomationConfig.INSTANCE.bookTraderKeybind = key;
        } else if (moduleIdx == 107) {
            AutomationConfig.INSTANCE.autoDropKeybind = key;
        } else if (moduleIdx == 109) {
            ConfigStore.INSTANCE.keybind = key;
        } else if (moduleIdx == 110) {
            BookGrinderModule.INSTANCE.keybind = key;
        }
        // Runs for every accepted key, including ids with no branch above, which change nothing.
        KeybindToggleHandler.saveAll();
    }

    /**
     * Limits a color channel to 0 to 255, for example 300 gives 255 and -4 gives 0.
     */
    public int clampColor(int value) {
        return Math.max(0, Math.min(255, value));
    }

    /**
     * Text for a key code: -1 becomes "NONE", a key GLFW can name is shown in upper case, and any
     * other becomes "KEY_" followed by the code.
     */
    public String getKeyName(int keyCode) {
        if (keyCode == -1) return "NONE";
        // glfwGetKeyName returns null for keys without a printable name, which triggers the "KEY_"
        // fallback.
        String name = GLFW.glfwGetKeyName(keyCode, GLFW.glfwGetKeyScancode(keyCode));
        return name != null ? name.toUpperCase() : "KEY_" + keyCode;
    }

    /**
     * Draws one frame: refreshes the cached license state at most once per second, recomputes
     * layout, draws the backdrop, window and two panel boxes, then lets the superclass draw the
     * controls on top.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Throttled by the snapshot interval, so per-frame calls do not query LicenseManager each
        // frame.
        refreshLicenseSnapshot(false);
        // Layout is recomputed every frame so the backgrounds follow size changes; controls keep
        // the positions from their last rebuild.
        updateLayout();

        // Full-screen backdrop, drawn first so everything else appears over it.
        context.method_25294(0, 0, this.field_22789, this.field_22790, UiScaling.BACKDROP);

        fillSoftBox(context, this.windowX, this.windowY, this.windowWidth, this.windowHeight,
                UiScaling.WINDOW_TOP, UiScaling.WINDOW_BOTTOM, UiScaling.BORDER);

        // A thin strip from s(1) to s(2) below the window top, inset s(1) from both sides.
        context.method_25294(this.windowX + s(1), this.windowY + s(1), this.windowX + this.windowWidth - s(1), this.windowY + s(2), 872415231);

        fillSoftBox(context, this.navPanelX, this.navPanelY, this.navPanelWidth, this.navPanelHeight,
                -821359085, -821556721, UiScaling.BORDER_SOFT);

        fillSoftBox(context, this.settingsPanelX, this.settingsPanelY, this.settingsPanelWidth, this.settingsPanelHeight,
                -686087380, -686614239, UiScaling.BORDER_SOFT);

        // Controls are drawn after the backgrounds so they appear on top of the panels.
        super.method_25394(context, mouseX, mouseY, delta);

        // The remaining-time text is drawn directly each frame on the license tab at contentY + 12
        // + 181, below the message area.
        if (selectedTab == 0) {
            int statusX = contentX + s(18);
            int statusY = contentY + s(16) + s(232);
            int statusColor = licenseUnlockedSnapshot ? -7941440 : -3879464;
            context.method_51439(this.field_22793, class_2561.method_43470(licenseRemainingSnapshot), statusX, statusY, statusColor, false);
        }
    }

    /**
     * Draws a panel with cut corners: two overlapping gradient rectangles, one inset s(2) = 2
     * horizontally and one inset s(2) vertically, leave the four 2 by 2 corners unfilled, then
     * method_73198 draws the border with borderColor.
     */
    public void fillSoftBox(class_332 context, int x, int y, int width, int height, int topColor, int bottomColor, int borderColor) {
        // Both rectangles use the same top and bottom colors, so the overlap shows no seam.
        context.method_25296(x + s(2), y, x + width - s(2), y + height, topColor, bottomColor);
        context.method_25296(x, y + s(2), x + width, y + height - s(2), topColor, bottomColor);
        // The border is drawn last, over both fills.
        context.method_73198(x, y, width, height, borderColor);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Closing switches field_22787 to the stored parent screen; the footer close button calls this
     * method.
     */
    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }


}
