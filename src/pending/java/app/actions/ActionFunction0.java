package app.actions;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import coil3.network.ktor3.KtorNetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;

import com.velririo.billing.ui.screen.BillingScreenKt;
import com.velririo.billing.ui.screen.ToolsScreenKt;
import com.velririo.billing.ui.screen.ToolsScreenKt$FeaturedToolCard$1;
import com.velririo.tutorial.vsltemplate4.admanager.resume.AppResumeManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared Function0 wrapper around another Function0; {@code kind} selects how it is used.
 */
public final class ActionFunction0 implements Function0 {
    public final int kind;
    public final Function0 action;

    /**
     * Arguments arrive as (action, kind). A null action fails only when invoke runs.
     */
    public ActionFunction0(Function0 action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Runs the action and discards its return value, so the caller always receives
                // Unit. Kinds 3, 4, 5, 13, 14, 15, 27, 28 and the default behave the same way.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                // The kinds that do not return Unit hand the action to a helper and return
                // whatever that helper returns. Whether the action runs is up to the helper.
                return PreferenceDataStoreFactory.a(this.action);
            case 2:
                return PreferenceDataStoreFactory.b(this.action);
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                return KtorNetworkFetcher.h(this.action);
            case 7:
                return KtorNetworkFetcher.k(this.action);
            case 8:
                return KtorNetworkFetcher.e(this.action);
            case 9:
                return OkHttpNetworkFetcher.c(this.action);
            case 10:
                return OkHttpNetworkFetcher.b(this.action);
            case 11:
                return OkHttpNetworkFetcher.e(this.action);
            case 12:
                return AppResumeManager.runAction(this.action);
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                return BillingScreenKt.invokeSecondCallback(this.action);
            case 17:
                return BillingScreenKt.invokeThirdCallback(this.action);
            case 18:
                return BillingScreenKt.invokeCallback(this.action);
            case 19:
                return BillingScreenKt.invokeFirstCallback(this.action);
            case 20:
                return BillingScreenKt.invokeFourthCallback(this.action);
            case 21:
                return ToolsScreenKt.invokeAction(this.action);
            case 22:
                return ToolsScreenKt.invokeCallback(this.action);
            case 23:
                return ToolsScreenKt.invokeHandler(this.action);
            case 24:
                return ToolsScreenKt.invokeOnClick(this.action);
            case 25:
                return ToolsScreenKt$FeaturedToolCard$1.runOnClick(this.action);
            case 26:
                return com.velririo.billing.utils.CallbackUtils.invokeCallback(this.action);
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // Every kind above 28 or below 0 lands here and just runs the action.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
