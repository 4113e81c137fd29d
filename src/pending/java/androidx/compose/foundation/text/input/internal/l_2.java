/*
 * One-argument edit step holding two ints; invoke casts its argument to TextFieldBuffer and hands
 * it with the ints to one of two static edit helpers, kind 0 choosing the first and any other
 * value the second.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class l_2 implements Function1 {
    public final int firstArg;
    public final int secondArg;
    public final int kind;

    public l_2(int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return ImeEditCommand_androidKt.e(firstArg, secondArg, (TextFieldBuffer) p0);
            default:
                return ImeEditCommand_androidKt.f(firstArg, secondArg, (TextFieldBuffer) p0);
        }
    }
}
