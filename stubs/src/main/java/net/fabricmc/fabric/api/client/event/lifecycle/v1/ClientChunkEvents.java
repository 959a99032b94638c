// Stand-in for Fabric API's ClientChunkEvents: fired when the client world loads or unloads a chunk.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2818;
import net.minecraft.class_638;

public final class ClientChunkEvents {
    public static final Event<Load> CHUNK_LOAD = EventFactory.createArrayBacked(Load.class,
        listeners -> (world, chunk) -> {
            for (Load listener : listeners) {
                listener.onChunkLoad(world, chunk);
            }
        });

    public static final Event<Unload> CHUNK_UNLOAD = EventFactory.createArrayBacked(Unload.class,
        listeners -> (world, chunk) -> {
            for (Unload listener : listeners) {
                listener.onChunkUnload(world, chunk);
            }
        });

    private ClientChunkEvents() {
    }

    @FunctionalInterface
    public interface Load {
        void onChunkLoad(class_638 world, class_2818 chunk);
    }

    @FunctionalInterface
    public interface Unload {
        void onChunkUnload(class_638 world, class_2818 chunk);
    }
}
