package androidx.compose.ui.text;

import com.velririo.billing.config.VslBillingSDK;

import kotlin.jvm.functions.Function1;

/**
 * Function1 whose only state is field a. Kinds 0 to 28 were library lambda bodies that call the
 * library's private members; they are dropped in this build. Kind 29 (and any kind above it) is
 * the billing SDK's remote-config success listener.
 */
public final class e_2 implements Function1 {
    public final int a;

    public e_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            default:
                return VslBillingSDK.onRemoteConfigFetched((Boolean) obj);
        }
    }
}
