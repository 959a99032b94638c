// Stand-in for Minecraft's InGameHud (intermediary class_329): the HUD; rendering draws nothing here.
package net.minecraft;

public class class_329 {
    /** render (target of HudRenderMixin) */
    public void method_1753(class_332 context, class_9779 tickCounter) {
    }
}
