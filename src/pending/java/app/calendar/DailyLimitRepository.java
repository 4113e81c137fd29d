package app.calendar;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys;

import app.ai.generate.RemoteConfigRepository;

import org.jetbrains.annotations.NotNull;

import s4.ApiClient;

public final class DailyLimitRepository {
    @NotNull
    public static final ErrorViewModel Companion = new ErrorViewModel();
    public final ApiClient configStore;

    public DailyLimitRepository(ApiClient store) {
        store.getClass();
        this.configStore = store;
    }

    public final MappedFlowCollector getDailyLimitFlow() {
        return new MappedFlowCollector(((RemoteConfigRepository) this.configStore).observeValue(RemoteConfigKeys.INSTANCE.getLIMIT_GEN_IMAGE_SUB_PER_DAY()), 0);
    }
}
