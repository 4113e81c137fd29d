/*
 * Kotlin suspend lambda that takes a Boolean and, when it is true, checks the activity's view
 * model for an invalid purchase result. If the result is invalid it shows an error toast and
 * resets the click state. invoke builds a fresh instance carrying the Boolean through create, then
 * runs invokeSuspend at once with Unit. The body never suspends, so it always returns Unit.
 */
package app.billing.purchase;

import android.widget.Toast;

import com.velririo.billing.ui.VslBillingActivity;

import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PurchaseErrorCoroutine extends SuspendLambda implements Function2 {
    public boolean result;
    public final VslBillingActivity activity;

    public PurchaseErrorCoroutine(VslBillingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PurchaseErrorCoroutine corutine = new PurchaseErrorCoroutine(activity, continuation);
        // The argument is unboxed, so anything other than a non-null Boolean fails with a cast or
        // null pointer exception.
        corutine.result = ((Boolean) obj).booleanValue();
        return corutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseErrorCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before any UI work.
        ResultKt.throwOnFailure(result);
        if (!this.result)
            return Unit.INSTANCE;
        VslBillingActivity activity = this.activity;
        // Toast duration 0 is Toast.LENGTH_SHORT. The click state is reset only after an invalid
        // purchase message, so a valid result leaves the view model untouched.
        if (VslBillingActivity._access$isPurchaseInvalid(activity, VslBillingActivity._access$getViewModel(activity).getMessageResultPurchase())) {

            Toast.makeText(activity, activity.getString(com.velririo.billing.R.string.vsl_billing_error), 0).show();
            VslBillingActivity._access$getViewModel(activity).resetStateClick();
        }
        return Unit.INSTANCE;
    }
}
