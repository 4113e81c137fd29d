/*
 * One-argument edit step holding a command scope and two ints; invoke casts its argument to
 * TextFieldBuffer and passes it, the ints and the scope to a static helper picked by kind.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class m_2 implements Function1 {
    public final ImeEditCommandScope scope;
    public final int firstArg;
    public final int secondArg;
    public final int kind;

    /**
     * Putting the scope first sets kind 0, while the constructor below, with the ints first, sets
     * kind 1, so argument order alone picks the helper.
     */
    public m_2(ImeEditCommandScope scope, int firstArg, int secondArg) {
        kind = 0;
        this.scope = scope;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
    public m_2(int firstArg, int secondArg, ImeEditCommandScope scope) {
        kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return ImeEditCommand_androidKt.d(firstArg, secondArg, scope, (TextFieldBuffer) p0);
            default:
                return ImeEditCommand_androidKt.c(firstArg, secondArg, scope, (TextFieldBuffer) p0);
        }
    }
}
