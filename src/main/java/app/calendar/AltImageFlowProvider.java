/*
 * Builds an Integer flow from AppScopes.purchaseFlow with transformLatest, so each new
 * purchaseFlow value cancels the running DailyLimitLambda (argument 1) and starts it again. The
 * DataSource must be a DailyQuotaManager, or the cast throws.
 */
package app.calendar;

import app.core.scope.AppScopes;

import app.ai.generate.DailyLimitLambda;
import app.ai.generate.DailyQuotaManager;

import app.data.DataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AltImageFlowProvider {
    public final DataSource source;

    public AltImageFlowProvider(DataSource source) {
        source.getClass();
        this.source = source;
    }

    public final Flow<Integer> createAltFlow() {
        DailyQuotaManager manager = (DailyQuotaManager) this.source;
        manager.getClass();
        return FlowKt.transformLatest(AppScopes.purchaseFlow, new DailyLimitLambda(1, manager));
    }
}
