/*
 * Implements ContentSlot's three-argument invoke over a LocaleList fixed at construction, so each
 * call supplies only a String and two Integers. The kind selects one of four AnnotatedStringKt
 * helpers, and every kind of 3 or above, along with any negative kind, reaches the same default
 * helper.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.text.intl.LocaleList;

import content.ContentSlot;

public final class a implements ContentSlot {
    public final int a;
    public final LocaleList b;

    public a(int i, LocaleList localeList) {
        this.a = i;
        this.b = localeList;
    }

    @Override // content.ContentSlot
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.a) {
            case 0:
                // obj2 and obj3 are unboxed with intValue, so a null in either throws
                // NullPointerException before the helper runs.
                return AnnotatedStringKt.d(this.b, (String) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
            case 1:
                return AnnotatedStringKt.a(this.b, (String) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
            case 2:
                return AnnotatedStringKt.b(this.b, (String) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
            default:
                return AnnotatedStringKt.c(this.b, (String) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
        }
    }
}
