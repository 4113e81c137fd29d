/*
 * Wraps a billing activity as a no-argument function whose mode picks one of five static callbacks
 * on the activity class and returns that callback's result. Instances are created with a fixed
 * mode and can be invoked any number of times.
 */
package app.billing.bridge;

import com.velririo.billing.ui.VslBillingActivity;

import kotlin.jvm.functions.Function0;

public final class BillingActivityGetter implements Function0 {
    // selects which of the activity's callbacks is invoked
    public final int mode;
    public final VslBillingActivity activity;

    public BillingActivityGetter(VslBillingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 3 map to the first four callbacks. Every other value, negative ones included,
        // falls through to the fifth.
        switch (this.mode) {
            case 0:
                return VslBillingActivity.invokeFirstCallback(this.activity);
            case 1:
                return VslBillingActivity.invokeSecondCallback(this.activity);
            case 2:
                return VslBillingActivity.invokeThirdCallback(this.activity);
            case 3:
                return VslBillingActivity.invokeFourthCallback(this.activity);
            default:
                return VslBillingActivity.invokeFifthCallback(this.activity);
        }
    }
}
