package app.calendar;

import org.jetbrains.annotations.NotNull;

import s4.ApiClient;

public final class ConfigKeyStore {
    @NotNull
    public static final ReasonUiState Companion = new ReasonUiState();
    public final ApiClient configStore;

    public ConfigKeyStore(ApiClient store) {
        store.getClass();
        this.configStore = store;
    }
}
