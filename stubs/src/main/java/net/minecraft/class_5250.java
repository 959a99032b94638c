// Stand-in for Minecraft's MutableText (intermediary class_5250): literal content, a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

/**
 * Content here is always a literal string, whereas Minecraft's may also be translatable or
 * otherwise resolved.
 */
public class class_5250 implements class_2561 {
    private final String content;
    private class_2583 style;
    private final List<class_2561> siblings = new ArrayList<>();

    public class_5250(String content, class_2583 style) {
        this.content = content;
        this.style = style;
    }

    /** getStyle */
    public class_2583 method_10866() {
        return style;
    }

    /** getSiblings */
    public List<class_2561> method_10855() {
        return siblings;
    }

    /** styled */
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    /** formatted */
    public class_5250 method_27692(class_124 formatting) {
        style = style.method_10977(formatting);
        return this;
    }

    /** append */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(content);
        for (class_2561 sibling : siblings) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(content, style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && content.equals(t.content) && style.equals(t.style) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, style, siblings);
    }

    /**
     * Prints only the plain text, whereas Minecraft's shows the content's own form plus any
     * siblings and style.
     */
    @Override
    public String toString() {
        return getString();
    }
}
