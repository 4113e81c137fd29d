/*
 * Compose body for the tools fragment. It draws ToolsScreen with the default modifier, the
 * fragment's view model, a style map taken from the billing config and several callbacks, or it
 * skips the group when the composer allows. The fragment is the only state it holds.
 */
package app.tools;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velririo.billing.config.VslBillingConfig;
import com.velririo.billing.ui.screen.ToolsScreenKt;
import com.velririo.billing.ui.tools.VslToolsFragment;
import com.velririo.tutorial.vsltemplate2.onboarding.DispatchFunction0;
import com.velririo.tutorial.vsltemplate4.admanager.resume.SwitchInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolsScreenContent2 implements Function2 {
    public final VslToolsFragment fragment;

    public ToolsScreenContent2(VslToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Render unless the inputs are unchanged and the composer allows skipping
        if ((((Number) p2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Modifier modifier = Modifier.Companion;
            VslToolsFragment fragment = this.fragment;
            // The style map is rebuilt from the config on every run, and new callback objects are
            // created each time.
            ToolsScreenKt.ToolsScreen(
                modifier,
                VslToolsFragment._access$getViewModel(fragment),
                VslBillingConfig.INSTANCE.getToolsStyleConfig$velririo_billing_release().toStyleConfigMap(),
                false,
                new LambdaDispatcher(2),
                new LambdaDispatcher(3),
                new SwitchInvoker(26),
                new SwitchInvoker(27),
                new DispatchFunction0(fragment, 9),
                composer,
                14380102,
                0
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
