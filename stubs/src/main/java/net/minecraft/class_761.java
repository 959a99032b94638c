// Stand-in for Minecraft's WorldRenderer (intermediary class_761): records reload and chunk-rebuild requests; draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_761 {
    private int reloadCount;
    private int terrainUpdateCount;
    /** each entry is {sectionX, sectionY, sectionZ} */
    private final List<int[]> scheduledSections = new ArrayList<>();

    /** reload */
    public void method_3279() {
        reloadCount++;
    }

    /** scheduleTerrainUpdate */
    public void method_3292() {
        terrainUpdateCount++;
    }

    /** scheduleChunkRender(sectionX, sectionY, sectionZ) */
    public void method_8571(int x, int y, int z) {
        scheduledSections.add(new int[] {x, y, z});
    }

    /** scheduleChunkRenders over an inclusive section range */
    public void method_62219(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    method_8571(x, y, z);
                }
            }
        }
    }

    /** opens the gizmo collection scope used while the world is rendered */
    public class_12180.class_12181 method_75414() {
        return new class_12180.class_12181();
    }

    public int getReloadCount() {
        return reloadCount;
    }

    public int getTerrainUpdateCount() {
        return terrainUpdateCount;
    }

    public List<int[]> getScheduledSections() {
        return scheduledSections;
    }
}
