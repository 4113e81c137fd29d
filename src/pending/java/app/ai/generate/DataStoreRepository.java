package app.ai.generate;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.billing.datastore.DataStorePreferences;
import app.billing.datastore.PreferenceFlow;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import storage.LocalStore;

/**
 * [LocalStore] implementation backed by a DataStore.
 */
public final class DataStoreRepository implements LocalStore {
    public final Context context;
    public final DataStore dataStore;
    
    public DataStoreRepository(final Context context, final DataStore dataStore) {
        this.context = context;
        this.dataStore = dataStore;
    }
    
    /**
     * Flow of the value stored under the given key, picked by the key's type.
     */
    public final PreferenceFlow preferenceFlow(final DataKey key) {
        boolean isStringKey = key instanceof DataKey.StringKey;
        DataStore dataStore = this.dataStore;
        // The key's subtype picks the typed flow, and its default is used while nothing is stored
        // under the key.
        if (isStringKey) {
            DataKey.StringKey stringKey = (DataKey.StringKey) key;
            return DataStorePreferences.flow(dataStore, stringKey.getKey(), stringKey.getDefault());
        }
        if (key instanceof DataKey.BooleanKey) {
            DataKey.BooleanKey booleanKey = (DataKey.BooleanKey) key;
            return DataStorePreferences.flow(dataStore, booleanKey.getKey(), booleanKey.getDefault());
        }
        if (key instanceof DataKey.IntKey) {
            DataKey.IntKey intKey = (DataKey.IntKey) key;
            return DataStorePreferences.flow(dataStore, intKey.getKey(), intKey.getDefault());
        }
        if (key instanceof DataKey.LongKey) {
            DataKey.LongKey longKey = (DataKey.LongKey) key;
            return DataStorePreferences.flow(dataStore, longKey.getKey(), longKey.getDefault());
        }
        // A key of any other DataKey subtype reaches this path and gets no flow.
        androidx.media3.exoplayer.source.chunk.a.t();
        return null;
    }
    
    /**
     * Suspend save of the value under the key.
     */
    public final Object saveValue(final DataKey key, final Object value, final ContinuationImpl $completion) {
        // The suspension marker is returned unchanged so the caller resumes later; any other
        // result of save is replaced by Unit.
        Object result = DataStorePreferences.save(dataStore, key.getKey(), value, $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
