/*
 * Observes the remote config string under LIMIT_GEN_IMAGE_SUB_PER_DAY through ApiClient and wraps
 * it in MappedFlowCollector with mode 0 to get Integers; ConfigKeyStore does the same with mode 1.
 */
package app.calendar;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys;

import org.jetbrains.annotations.NotNull;

import app.data.ApiClient;

public final class DailyLimitRepository {
    public final ApiClient configStore;

    public DailyLimitRepository(ApiClient store) {
        store.getClass();
        this.configStore = store;
    }

    public final MappedFlowCollector getDailyLimitFlow() {
        return new MappedFlowCollector(this.configStore.observeValue(RemoteConfigKeys.INSTANCE.getLIMIT_GEN_IMAGE_SUB_PER_DAY()), 0);
    }
}
