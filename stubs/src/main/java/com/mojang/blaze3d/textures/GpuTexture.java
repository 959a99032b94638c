// Stand-in for Blaze3D's GpuTexture: a GPU texture handle, no members needed.
package com.mojang.blaze3d.textures;

public abstract class GpuTexture {
}
