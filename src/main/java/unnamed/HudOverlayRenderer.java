package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/** The list of active modules in the top left corner of the game HUD, as far as HudSettings lets each show. */
public final class HudOverlayRenderer {
    private HudOverlayRenderer() {
    }

    public static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        // while locked no module runs, so none is listed
        if (client == null || client.field_1772 == null || !ModuleGuard.canRunProtectedLogic()) return;
        int y = 4;
        for (String label : activeLabels()) {
            context.method_27535(client.field_1772, class_2561.method_43470(label), 4, y, UiScaling.ACTIVE);
            y += client.field_1772.field_2000 + 2;
        }
    }

    /** The labels of the modules that are switched on and shown, in the order of the screen's HUD tab. */
    public static List<String> activeLabels() {
        HudSettings hud = HudSettings.INSTANCE;
        ModConfig.OtherModules others = ModConfig.INSTANCE.others;
        OrderKeybindConfig orders = OrderKeybindConfig.INSTANCE;
        AutomationConfig automation = AutomationConfig.INSTANCE;
        List<String> labels = new ArrayList<>();
        add(labels, hud.defender && ModConfig.INSTANCE.general.enabled, "Defender");
        add(labels, hud.noFpsLimit && others.noFpsLimitEnabled, "No FPS Limit");
        add(labels, hud.noGameMenu && others.noGameMenuEnabled, "No Game Menu");
        add(labels, hud.noRender && RenderHideModule.INSTANCE.isActive(), RenderHideModule.INSTANCE.getHudLabel());
        add(labels, hud.noFog && others.noFogEnabled, "No Fog");
        add(labels, hud.fullBright && others.brightnessEnabled, "FullBright");
        add(labels, hud.autoTools && others.autoToolsEnabled, "Auto Tools");
        add(labels, hud.freecam && others.freecamEnabled, "Freecam");
        add(labels, hud.itemOrder && orders.itemOrderEnabled, "Item Order");
        add(labels, hud.orderDrop && orders.orderDropperEnabled, "Order Drop");
        add(labels, hud.orderSniper && orders.orderSniperEnabled, "Order Sniper");
        add(labels, hud.spawnerDrop && orders.spawnerDropperEnabled, "Spawner Drop");
        add(labels, hud.playerEsp && VisibilityConfig.INSTANCE.enabled, "Player ESP");
        add(labels, hud.nametags && EspSettings.INSTANCE.enabled, "Nametags");
        add(labels, hud.xyay && XrayConfig.INSTANCE.visualXrayEnabled, "Xyay");
        add(labels, hud.blockEsp && BlockEspConfig.INSTANCE.enabled, BlockEsp.INSTANCE.getHudLabel());
        add(labels, hud.trajectories && TrajectoriesConfig.INSTANCE.enabled, "Trajectories");
        add(labels, hud.villagerRoller && EnchantmentRollingData.INSTANCE.enabled, "Köylü Ayarlama");
        add(labels, hud.bookTrader && automation.bookTraderEnabled, "Kitap Tüccarı");
        add(labels, hud.autoDrop && automation.autoDropEnabled, "Auto Drop");
        add(labels, hud.crafter && ConfigStore.INSTANCE.enabled, "Crafter");
        add(labels, hud.bookGrinder && BookGrinderModule.INSTANCE.enabled, "Kitap Kasma");
        add(labels, hud.playerDetection && WhitelistConfig.INSTANCE.enabled, "Player Detection");
        return labels;
    }

    /** A label carried by a hidden string is empty in a build from source and is left out. */
    private static void add(List<String> labels, boolean shown, String label) {
        if (shown && label != null && !label.isEmpty()) labels.add(label);
    }
}
