// Stand-in for Minecraft's ChunkGenerator (intermediary class_2794): abstract base whose methods LockedChunkGenerator overrides.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Abstract base for chunk generation that keeps the biome source handed to its constructor and
 * leaves every generation step to subclasses.
 */
public abstract class class_2794 {
    protected final class_1966 biomeSource;

    public class_2794(class_1966 biomeSource) {
        this.biomeSource = biomeSource;
    }

    /** getCodec */
    protected abstract MapCodec<? extends class_2794> method_28506();

    /** getHeight */
    public abstract int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig);

    /** getSeaLevel */
    public abstract int method_16398();

    /** appendDebugHudText */
    public abstract void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos);

    /** populateEntities */
    public abstract void method_12107(class_3233 region);

    /** getEntitySpawnList */
    public abstract class_6012<class_5483.class_1964> method_12113(class_6880<class_1959> biome, class_5138 accessor, class_1311 group, class_2338 pos);

    /** getColumnSample */
    public abstract class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig);

    /** carve */
    public abstract void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk);

    /** getMinimumY */
    public abstract int method_33730();

    /** buildSurface */
    public abstract void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk);

    /** populateNoise */
    public abstract CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk);

    /** getWorldHeight */
    public abstract int method_12104();
}
