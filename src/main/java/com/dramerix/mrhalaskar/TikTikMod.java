package com.dramerix.mrhalaskar;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TikTikMod implements ModInitializer {
    public static final String MOD_ID = "vireo";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Vireo core initialized.");
    }
}
