// Stand-in for Blaze3D's RenderSystem: only the device lookup; no device exists here, so it returns null.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static GpuDevice device;

    private RenderSystem() {
    }

    public static GpuDevice tryGetDevice() {
        return device;
    }
}
