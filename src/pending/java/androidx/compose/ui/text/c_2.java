/*
 * A stateless Function1 that picks one of thirty saver helpers by kind. Kinds 0 to 25 go to
 * SaversKt, kinds 26 to 28 go to Savers_androidKt, and any other value falls through to the
 * default. The argument is passed on as an uncast Object, so each helper does its own type
 * checking.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The kind is fixed at construction, so an instance always calls the same helper. A
        // mistaken kind silently runs a different saver instead of failing.
        switch (this.a) {
            case 0:
                return SaversKt.B(obj);
            case 1:
                return SaversKt.c0(obj);
            case 2:
                return SaversKt.w(obj);
            case 3:
                return SaversKt.L(obj);
            case 4:
                return SaversKt.h(obj);
            case 5:
                return SaversKt.J(obj);
            case 6:
                return SaversKt.b0(obj);
            case 7:
                return SaversKt.I(obj);
            case 8:
                return SaversKt.f0(obj);
            case 9:
                return SaversKt.b(obj);
            case 10:
                return SaversKt.d(obj);
            case 11:
                return SaversKt.S(obj);
            case 12:
                return SaversKt.T(obj);
            case 13:
                return SaversKt.q(obj);
            case 14:
                return SaversKt.o(obj);
            case 15:
                return SaversKt.f(obj);
            case 16:
                return SaversKt.i0(obj);
            case 17:
                return SaversKt.z(obj);
            case 18:
                return SaversKt.F(obj);
            case 19:
                return SaversKt.P(obj);
            case 20:
                return SaversKt.A(obj);
            case 21:
                return SaversKt.E(obj);
            case 22:
                return SaversKt.a(obj);
            case 23:
                return SaversKt.y(obj);
            case 24:
                return SaversKt.d0(obj);
            case 25:
                return SaversKt.U(obj);
            case 26:
                return Savers_androidKt.f(obj);
            case 27:
                return Savers_androidKt.b(obj);
            case 28:
                return Savers_androidKt.j(obj);
            // This is a default branch, not case 29, so out-of-range kinds such as -1 or 40 also
            // call Savers_androidKt.a instead of throwing.
            default:
                return Savers_androidKt.a(obj);
        }
    }
}
