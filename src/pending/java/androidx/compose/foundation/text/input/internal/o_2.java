/*
 * One-argument callback holding a single object whose type depends on kind: an input connection
 * receiving an edit command, a core modifier node receiving layout coordinates, a zero-argument
 * function paired with a drag-and-drop event, or a placeable paired with a placement scope. invoke
 * casts both and forwards them to the matching static helper.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.input.EditCommand;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class o_2 implements Function1 {
    public final Object target;
    public final int kind;

    public o_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return RecordingInputConnection.a((RecordingInputConnection) target, (EditCommand) p0);
            case 1:
                return TextFieldCoreModifierNode.a((TextFieldCoreModifierNode) target, (LayoutCoordinates) p0);
            case 2:
                return TextFieldDragAndDropNode_androidKt.a((Function0) target, (DragAndDropEvent) p0);
            default:
                return TextFieldTextLayoutModifierNode.a((Placeable) target, (Placeable.PlacementScope) p0);
        }
    }
}
