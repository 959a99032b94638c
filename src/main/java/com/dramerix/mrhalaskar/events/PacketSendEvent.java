package com.dramerix.mrhalaskar.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2596;

/** Fired for outbound packets so modules can observe send traffic. */
public interface PacketSendEvent {
  Event<PacketSendEvent> EVENT = EventFactory.createArrayBacked(PacketSendEvent.class,
    listeners -> packet -> {
      for (PacketSendEvent listener : listeners) {
        listener.onSend(packet);
      }
    });

  void onSend(class_2596<?> packet);
}
