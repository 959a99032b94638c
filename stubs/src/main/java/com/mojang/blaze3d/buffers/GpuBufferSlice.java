// Stand-in for Blaze3D's GpuBufferSlice: a slice of a GPU buffer, used only as a parameter type here.
package com.mojang.blaze3d.buffers;

public final class GpuBufferSlice {
}
