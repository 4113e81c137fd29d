/*
 * Builds the tools screen's Compose content for one activity. It passes the billing config's style
 * map, the activity's view model and click callbacks into ToolsScreen. LambdaDispatcher selectors
 * 0 and 1 serve as the tool and banner click handlers.
 */
package app.tools;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velririo.billing.config.VslBillingConfig;
import com.velririo.billing.model.VslStyleConfig;
import com.velririo.billing.ui.screen.ToolsScreenKt;
import com.velririo.billing.ui.tools.VslToolsActivity;
import com.velririo.tutorial.vsltemplate4.admanager.resume.SwitchInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.velririo.tutorial.vsltemplate2.onboarding.DispatchFunction0;

/**
 * Composable content of the tools screen shown by {@link VslToolsActivity}.
 */
public final class ToolsScreenContent implements Function2 {
    public final VslToolsActivity activity;

    public ToolsScreenContent(VslToolsActivity vslToolsActivity) {
        this.activity = vslToolsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Masking the flags with 11 and comparing to 2 lets an unchanged recomposition skip: 2
        // skips while the composer is skipping, whereas 3 gives 3 & 11 = 3 and runs.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The style map is read again on every run that is not skipped.
            VslStyleConfig styleConfigMap = VslBillingConfig.INSTANCE.getToolsStyleConfig$velririo_billing_release().toStyleConfigMap();
            LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(0);
            LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(1);
            // Passes true as the fourth argument, along with two SwitchInvoker callbacks and an
            // activity-bound DispatchFunction0.
            ToolsScreenKt.ToolsScreen(companion, VslToolsActivity._access$getViewModel(activity), styleConfigMap, true, lambdaDispatcher, lambdaDispatcher2, new SwitchInvoker(24), new SwitchInvoker(25), new DispatchFunction0(activity, 8), composer, 14380102, 0);
        }
        return Unit.INSTANCE;
    }
}
