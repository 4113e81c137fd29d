package app.calendar;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys;

import app.data.ApiClient;

public final class ConfigKeyStore {
    public final ApiClient configStore;

    public ConfigKeyStore(ApiClient store) {
        store.getClass();
        this.configStore = store;
    }

    /**
     * The subscriber video limit per day, parsed from remote config (5 when the text is no number).
     */
    public final MappedFlowCollector getVideoDailyLimitFlow() {
        return new MappedFlowCollector(this.configStore.observeValue(RemoteConfigKeys.INSTANCE.getLIMIT_GEN_VIDEO_SUB_PER_DAY()), 1);
    }
}
