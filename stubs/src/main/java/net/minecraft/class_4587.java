// Stand-in for Minecraft's MatrixStack (intermediary class_4587): a stack of position/normal matrix entries.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.addLast(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    /** peek */
    public class_4665 method_23760() {
        return stack.getLast();
    }

    /** Entry: one position matrix and its normal matrix. */
    public static final class class_4665 {
        private final Matrix4f positionMatrix;
        private final Matrix3f normalMatrix;

        public class_4665(Matrix4f positionMatrix, Matrix3f normalMatrix) {
            this.positionMatrix = positionMatrix;
            this.normalMatrix = normalMatrix;
        }

        /** copy */
        public class_4665 method_56822() {
            return new class_4665(new Matrix4f(positionMatrix), new Matrix3f(normalMatrix));
        }
    }
}
