package app.calendar;

import app.core.scope.AppScopes;

import app.ai.generate.DailyLimitLambda;
import app.ai.generate.DailyQuotaManager;

import s4.DataSource;

import app.ui.compose.e1_2;

public final class ImageFlowProvider {
    public final DataSource source;

    public ImageFlowProvider(DataSource source) {
        source.getClass();
        this.source = source;
    }

    public final vh.j_2 createFlow() {
        DailyQuotaManager manager = (DailyQuotaManager) this.source;
        manager.getClass();
        return uh.t_2.B(new e1_2(AppScopes.purchaseFlow), new DailyLimitLambda(null, manager, 0));
    }
}
