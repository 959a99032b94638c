// Stand-in for Minecraft's ContainerComponent (intermediary class_9288): the stacks a shulker box item carries.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public final class class_9288 {
    private final List<class_1799> stacks;

    public class_9288(List<class_1799> stacks) {
        this.stacks = List.copyOf(stacks);
    }

    /** streamNonEmpty */
    public Stream<class_1799> method_57489() {
        return stacks.stream().filter(stack -> !stack.method_7960());
    }
}
