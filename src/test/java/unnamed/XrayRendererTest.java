/*
 * Tests XrayRenderer against a fresh XrayConfig for each test. The config is swapped into the
 * static INSTANCE before each test and restored after it, so the changes made here are undone.
 * Each check changes the config and then calls reload() before alphaFor and showsThrough are
 * asked. The second test checks that reload hands the client's world to XrayChunkRebuilder and
 * asks the world renderer for one terrain update.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StubGame;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Behind the lock: alphaFor and showsThrough are what the guarded getAlpha and modifyDrawSide ask. */
class XrayRendererTest {
    private XrayConfig saved;
    private final XrayRenderer xray = new XrayRenderer();

    static class_2248 block(String id) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), new class_2248(new class_4970.class_2251()));
    }

    @BeforeEach
    void setUp() {
        saved = XrayConfig.INSTANCE;
        XrayConfig.INSTANCE = new XrayConfig();
    }

    @AfterEach
    void tearDown() {
        XrayConfig.INSTANCE = saved;
    }

    @Test
    void keepsTickedOresAndFluidsAndFadesTheRest() {
        class_2248 diamondOre = block("diamond_ore");
        class_2248 stone = block("stone");
        class_2248 water = block("water");
        class_2248 lava = block("lava");
        StubGame.newClient();
        XrayConfig.INSTANCE.xrayDiamond = true;
        XrayConfig.INSTANCE.xrayWater = false;
        xray.reload();

        // With the default opacity, the ticked diamond ore and the lava give -1, while the stone
        // and the unticked water give 110.
        assertEquals(-1, xray.alphaFor(diamondOre));
        assertEquals(110, xray.alphaFor(stone));
        assertEquals(110, xray.alphaFor(water));
        assertEquals(-1, xray.alphaFor(lava));
        assertTrue(xray.showsThrough(diamondOre, stone));
        // Diamond ore shows through next to stone, but stone next to stone does not.
        assertFalse(xray.showsThrough(stone, stone));
        // locked: the game's own answer stands
        assertEquals(-1, xray.getAlpha(stone.method_9564(), new class_2338(0, 0, 0)));

        // With opacity 0 and diamond unticked, diamond ore now gives 0, so the faded value follows
        // the configured opacity rather than staying at 110.
        XrayConfig.INSTANCE.opacity = 0;
        XrayConfig.INSTANCE.xrayDiamond = false;
        xray.reload();
        assertEquals(0, xray.alphaFor(diamondOre));
    }

    @Test
    void reloadHasTheLoadedChunksRedrawn() {
        class_310 client = StubGame.newClient();
        xray.reload();
        assertSame(client.field_1687, XrayChunkRebuilder.pendingWorld);
        assertEquals(1, client.field_1769.getTerrainUpdateCount());
        // Clears the static rebuilder state so that the pending world does not carry into later
        // tests.
        XrayChunkRebuilder.clearState();
    }
}
