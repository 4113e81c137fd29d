/*
 * Three-argument callback bound to a node: invoke casts the first two arguments to Integer and the
 * third to Boolean and passes them with the node to a static helper. Kind 0 expects a
 * CoreTextFieldSemanticsModifierNode and any other kind a TextFieldDecoratorModifierNode.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.node.DelegatingNode;

import functions.ContentSlot;

public final class h_2 implements ContentSlot {
    public final DelegatingNode node;
    public final int kind;

    public h_2(DelegatingNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.c((CoreTextFieldSemanticsModifierNode) node, (Integer) p0, (Integer) p1, (Boolean) p2);
            default:
                return TextFieldDecoratorModifierNode.h((TextFieldDecoratorModifierNode) node, (Integer) p0, (Integer) p1, (Boolean) p2);
        }
    }
}
