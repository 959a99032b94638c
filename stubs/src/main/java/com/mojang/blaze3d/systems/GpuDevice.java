// Stand-in for Blaze3D's GpuDevice: the graphics device, only hands out command encoders.
package com.mojang.blaze3d.systems;

public interface GpuDevice {
    CommandEncoder createCommandEncoder();
}
