package unnamed;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1920;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Visual x-ray ("Xyay"). While XrayConfig.visualXrayEnabled is on and the guard allows, the block
 * kinds ticked in XrayConfig (the ores, water, lava) stay as they are and every other block is
 * drawn at XrayConfig.opacity, 0 hiding it. The chunk-building threads read these answers, so
 * reload() publishes the kept blocks as one new set instead of changing the old one.
 */
public class XrayRenderer {
    public static final XrayRenderer INSTANCE = new XrayRenderer();

    private volatile Set<class_2248> keptBlocks = Set.of();
    private volatile int opacity = 255;
    /** What the world was last redrawn for, so a switch that did not pass through reload still redraws it. */
    private boolean drawnActive;
    /** Set between begin- and endBlockEntityRender, on the render thread. */
    private int blockEntityAlpha = -1;

    public void register() {
        this.readSettings();
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            boolean active = this.isVisualXrayActive();
            if (active != this.drawnActive) {
                this.drawnActive = active;
                XrayChunkRebuilder.requestXrayToggleRerender();
            }
        });
    }

    /** The screen's switch; the guard is asked separately by isVisualXrayActive. */
    public boolean isActive() {
        return XrayConfig.INSTANCE.visualXrayEnabled;
    }

    /** Re-reads XrayConfig and has the loaded chunks drawn again with it. */
    public void reload() {
        this.readSettings();
        this.drawnActive = this.isVisualXrayActive();
        XrayChunkRebuilder.requestChunkRerender();
    }

    private void readSettings() {
        XrayConfig config = XrayConfig.INSTANCE;
        Set<class_2248> kept = new HashSet<>();
        addBlocks(kept, config.xrayCoal, "coal_ore", "deepslate_coal_ore");
        addBlocks(kept, config.xrayIron, "iron_ore", "deepslate_iron_ore");
        addBlocks(kept, config.xrayGold, "gold_ore", "deepslate_gold_ore", "nether_gold_ore");
        addBlocks(kept, config.xrayRedstone, "redstone_ore", "deepslate_redstone_ore");
        addBlocks(kept, config.xrayDiamond, "diamond_ore", "deepslate_diamond_ore");
        addBlocks(kept, config.xrayLapis, "lapis_ore", "deepslate_lapis_ore");
        addBlocks(kept, config.xrayCopper, "copper_ore", "deepslate_copper_ore");
        addBlocks(kept, config.xrayEmerald, "emerald_ore", "deepslate_emerald_ore");
        addBlocks(kept, config.xrayQuartz, "nether_quartz_ore");
        addBlocks(kept, config.xrayDebris, "ancient_debris");
        addBlocks(kept, config.xrayWater, "water");
        addBlocks(kept, config.xrayLava, "lava");
        this.opacity = Math.max(0, Math.min(255, config.opacity));
        this.keptBlocks = Set.copyOf(kept);
    }

    private static void addBlocks(Set<class_2248> kept, boolean ticked, String... ids) {
        if (!ticked) {
            return;
        }
        for (String id : ids) {
            class_2960 key = class_2960.method_60655("minecraft", id);
            if (class_7923.field_41175.method_10250(key)) {
                kept.add(class_7923.field_41175.method_63535(key));
            }
        }
    }

    public boolean isVisualXrayActive() {
        return this.isActive() && ModuleGuard.canRunProtectedLogic();
    }

    /** -1 leaves the block untouched, 0 hides it, 1 to 254 draws it translucent, 255 opaque. */
    public int getAlpha(class_2680 state, class_2338 pos) {
        if (state == null || !this.isVisualXrayActive()) {
            return -1;
        }
        return this.alphaFor(state.method_26204());
    }

    /** The rule past the guard: a kept block stays as it is (-1), any other gets the opacity. */
    public int alphaFor(class_2248 block) {
        return this.keptBlocks.contains(block) ? -1 : this.opacity;
    }

    /** Faded: drawn see-through or not at all. */
    private boolean isFaded(class_2248 block) {
        int alpha = this.alphaFor(block);
        return alpha >= 0 && alpha < 255;
    }

    public boolean isBlocked(class_2248 block, class_2338 pos) {
        return this.isVisualXrayActive() && this.alphaFor(block) != -1;
    }

    /**
     * pos is the neighbour the face looks at, as the vanilla face test reads it. A face of a block
     * that is not faded is drawn when that neighbour is faded, so kept blocks show through; faces
     * between two faded blocks stay culled, so the faded mass keeps only its outer skin.
     */
    public boolean modifyDrawSide(class_2680 state, class_1920 world, class_2338 pos, class_2350 direction, boolean original) {
        if (original || !this.isVisualXrayActive()) {
            return original;
        }
        return this.showsThrough(state.method_26204(), world.method_8320(pos).method_26204());
    }

    /** The face rule past the guard. */
    public boolean showsThrough(class_2248 block, class_2248 neighbour) {
        return !this.isFaded(block) && this.isFaded(neighbour);
    }

    /** Kept blocks draw every face, whatever stands next to them. */
    public boolean shouldForceDrawFace(class_2680 state) {
        return this.isVisualXrayActive() && this.keptBlocks.contains(state.method_26204());
    }

    public boolean shouldDisableChunkOcclusion() {
        return this.isVisualXrayActive();
    }

    public boolean shouldForceFullBrightness() {
        return this.isVisualXrayActive();
    }

    public int beginBlockEntityRender(class_2680 state, class_2338 pos) {
        this.blockEntityAlpha = this.getAlpha(state, pos);
        return this.blockEntityAlpha;
    }

    public void endBlockEntityRender() {
        this.blockEntityAlpha = -1;
    }

    public int getActiveBlockEntityAlpha() {
        return this.blockEntityAlpha;
    }
}
