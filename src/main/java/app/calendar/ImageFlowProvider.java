/*
 * Builds an Integer flow from AppScopes.purchaseFlow with transformLatest, so each new
 * purchaseFlow value cancels the running DailyLimitLambda (argument 0) and starts it again. It
 * differs from AltImageFlowProvider only in that argument.
 */
package app.calendar;

import app.core.scope.AppScopes;

import app.ai.generate.DailyLimitLambda;
import app.ai.generate.DailyQuotaManager;

import app.data.DataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ImageFlowProvider {
    public final DataSource source;

    public ImageFlowProvider(DataSource source) {
        source.getClass();
        this.source = source;
    }

    public final Flow<Integer> createFlow() {
        DailyQuotaManager manager = (DailyQuotaManager) this.source;
        manager.getClass();
        return FlowKt.transformLatest(AppScopes.purchaseFlow, new DailyLimitLambda(0, manager));
    }
}
