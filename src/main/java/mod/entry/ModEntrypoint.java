package mod.entry;

import com.valmera.DefenderClient;
import com.dramerix.mrhalaskar.TikTikClient;
import com.dramerix.mrhalaskar.TikTikMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class ModEntrypoint implements ModInitializer, ClientModInitializer {

    @Override
    public void onInitialize() {
        new TikTikMod().onInitialize();
    }

    @Override
    public void onInitializeClient() {
        new DefenderClient().onInitializeClient();
        new TikTikClient().onInitializeClient();
    }
}
