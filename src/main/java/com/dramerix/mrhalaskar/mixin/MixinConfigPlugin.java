/*
 * Decides at load time which of this package's mixins are applied. onLoad records whether the
 * sodium and litematica mods are present. shouldApplyMixin then drops the listed Xray rendering
 * mixins when both are loaded, and drops M36 when its target class file cannot be found. All other
 * mixins apply, and the remaining plugin hooks do nothing.
 */
package com.dramerix.mrhalaskar.mixin;

import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public final class MixinConfigPlugin implements IMixinConfigPlugin {
	/**
	 * These fully qualified names are compared exactly against mixinClassName. M34 and M35 sit in
	 * a subpackage but are handled the same way.
	 */
	private static final Set<String> VANILLA_XYAY_HOT_PATHS = Set.of(
		"com.dramerix.mrhalaskar.mixin.XrayAmbientOcclusionMixin",
		"com.dramerix.mrhalaskar.mixin.XrayBlockSideMixin",
		"com.dramerix.mrhalaskar.mixin.XrayBlockModelMixin",
		"com.dramerix.mrhalaskar.mixin.XrayRenderLayerMixin",
		"com.dramerix.mrhalaskar.mixin.XrayChunkOcclusionMixin",
		"com.dramerix.mrhalaskar.mixin.XrayFluidRenderMixin",
		"com.dramerix.mrhalaskar.mixin.a.M34",
		"com.dramerix.mrhalaskar.mixin.a.M35"
	);

	private boolean sodiumLoaded;
	private boolean litematicaLoaded;

	/**
	 * Mixin calls onLoad before shouldApplyMixin, so both flags are set by the time they are read.
	 */
	@Override
	public void onLoad(String mixinPackage) {
		FabricLoader loader = FabricLoader.getInstance();
		this.sodiumLoaded = loader.isModLoaded("sodium");
		this.litematicaLoaded = loader.isModLoaded("litematica");
	}

	@Override
	public String getRefMapperConfig() {
		// Returning null keeps the refmap named in the mixin config.
		return null;
	}

	@Override
	public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
		// Both mods must be present. With only one of them loaded, these mixins still apply.
		if (this.sodiumLoaded && this.litematicaLoaded && VANILLA_XYAY_HOT_PATHS.contains(mixinClassName)) {
			return false;
		}

		if ("com.dramerix.mrhalaskar.mixin.b.M36".equals(mixinClassName) && !classExists(targetClassName)) {
			return false;
		}

		return true;
	}

	@Override
	public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
	}

	@Override
	public List<String> getMixins() {
		// Returning null adds no mixins beyond those listed in the config.
		return null;
	}

	@Override
	public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
	}

	@Override
	public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
	}

	private static boolean classExists(String className) {
		// Null or blank names count as absent, so M36 is skipped for them.
		if (className == null || className.isBlank()) {
			return false;
		}

		// The class file is looked up as a resource, so the target is not loaded before mixins
		// apply. Dots become slashes so binary names also resolve.
		return MixinConfigPlugin.class.getClassLoader().getResource(className.replace('.', '/') + ".class") != null;
	}
}
