// Stand-in for Minecraft's GameOptions (intermediary class_315): the key bindings and options the mod reads.
package net.minecraft;

/**
 * Default key bindings and a few options held in value holders, with perspective as the one plain
 * field that has a setter.
 */
public class class_315 {
    /** forwardKey */
    public final class_304 field_1894 = new class_304("key.forward", "key.keyboard.w");
    /** leftKey */
    public final class_304 field_1913 = new class_304("key.left", "key.keyboard.a");
    /** backKey */
    public final class_304 field_1881 = new class_304("key.back", "key.keyboard.s");
    /** rightKey */
    public final class_304 field_1849 = new class_304("key.right", "key.keyboard.d");
    /** jumpKey */
    public final class_304 field_1903 = new class_304("key.jump", "key.keyboard.space");
    /** sneakKey */
    public final class_304 field_1832 = new class_304("key.sneak", "key.keyboard.left.shift");
    /** sprintKey */
    public final class_304 field_1867 = new class_304("key.sprint", "key.keyboard.left.control");
    /** attackKey */
    public final class_304 field_1886 = new class_304("key.attack", "key.mouse.left");
    /** pauseOnLostFocus */
    public boolean field_1837 = true;

    private class_5498 perspective = class_5498.field_26664;
    private final class_7172<Boolean> bobView = new class_7172<>(true);
    private final class_7172<Integer> maxFps = new class_7172<>(120);
    private final class_7172<Double> chunkFade = new class_7172<>(0.75);
    private final class_7172<Integer> viewDistance = new class_7172<>(12);

    /** getPerspective */
    public class_5498 method_31044() {
        return perspective;
    }

    /** setPerspective */
    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }

    /** getBobView */
    public class_7172<Boolean> method_42448() {
        return bobView;
    }

    /** getMaxFps */
    public class_7172<Integer> method_42524() {
        return maxFps;
    }

    /** chunk fade-in time in seconds (1.21.9+ option) */
    public class_7172<Double> method_76253() {
        return chunkFade;
    }

    /** getViewDistance */
    public class_7172<Integer> method_42503() {
        return viewDistance;
    }

    /** getClampedViewDistance */
    public int method_38521() {
        // This stub returns the view distance option as it is, while Minecraft also caps it by the
        // server's view distance when one is set.
        return viewDistance.method_41753();
    }
}
