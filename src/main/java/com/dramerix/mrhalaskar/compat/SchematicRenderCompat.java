package com.dramerix.mrhalaskar.compat;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The vanilla render hooks step aside while a schematic renderer draws its own world, so that its
 * ghost blocks are not faded, hidden or lit by the mod: that is while the schematic mod's code is
 * on the calling thread's stack.
 */
public final class SchematicRenderCompat {
    private static final String SCHEMATIC_PACKAGE = "fi.dy.masa.litematica.";
    private static final int STACK_DEPTH = 64;
    private static Boolean schematicModLoaded;

    private SchematicRenderCompat() {
    }

    public static boolean shouldBypassSchematicRenderHooks() {
        if (schematicModLoaded == null) {
            schematicModLoaded = FabricLoader.getInstance().isModLoaded("litematica");
        }
        return schematicModLoaded && StackWalker.getInstance().walk(frames -> frames.limit(STACK_DEPTH)
                .anyMatch(frame -> frame.getClassName().startsWith(SCHEMATIC_PACKAGE)));
    }
}
