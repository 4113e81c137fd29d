/*
 * Zero-argument callback bound to one decorator node; invoke calls one of fourteen static helpers
 * on that node, chosen by kind.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class u_2 implements Function0 {
    public final TextFieldDecoratorModifierNode node;
    public final int kind;

    /**
     * The node is fixed at construction, so one instance always acts on the same node.
     */
    public u_2(TextFieldDecoratorModifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 go to helpers on the pointer-input and input-session lambda classes, 2 to
        // 12 to helpers on the node class itself, and any other value, including 13, to the last
        // branch.
        switch (kind) {
            case 0:
                return TextFieldDecoratorModifierNode$pointerInputNode$1$1$1$2.a(node);
            case 1:
                return TextFieldDecoratorModifierNode$startInputSession$1$1.b(node);
            case 2:
                return TextFieldDecoratorModifierNode.j(node);
            case 3:
                return TextFieldDecoratorModifierNode.r(node);
            case 4:
                return TextFieldDecoratorModifierNode.z(node);
            case 5:
                return TextFieldDecoratorModifierNode.a(node);
            case 6:
                return TextFieldDecoratorModifierNode.p(node);
            case 7:
                return TextFieldDecoratorModifierNode.t(node);
            case 8:
                return TextFieldDecoratorModifierNode.m(node);
            case 9:
                return TextFieldDecoratorModifierNode.i(node);
            case 10:
                return TextFieldDecoratorModifierNode.f(node);
            case 11:
                return TextFieldDecoratorModifierNode.s(node);
            case 12:
                return TextFieldDecoratorModifierNode.o(node);
            default:
                return TextFieldDecoratorModifierNode.k(node);
        }
    }
}
