/*
 * Exposes typed preference values from a Preferences DataStore as flows, and saves values back
 * through suspend calls. Reads go through preferenceFlow, which picks the DataStorePreferences
 * overload from the concrete DataKey subtype and passes that key's name and default. getValue only
 * forwards to preferenceFlow. Writes hand the key name and the raw value to setPreference, then
 * turn its outcome into either the suspension marker or Unit.
 */
package app.ai.generate;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.billing.datastore.DataStorePreferences;
import app.data.LocalStore;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

/**
 * [LocalStore] implementation backed by a DataStore.
 */
public final class DataStoreRepository implements LocalStore {
    public final Context context;
    public final DataStore<Preferences> dataStore;
    
    public DataStoreRepository(final Context context, final DataStore<Preferences> dataStore) {
        this.context = context;
        this.dataStore = dataStore;
    }
    
    /**
     * Flow of the value stored under the given key, picked by the key's type.
     */
    @SuppressWarnings("unchecked")
    public final <T> Flow<T> preferenceFlow(final DataKey<T> key) {
        // Each branch casts its flow back to Flow<T> without a check. That cast holds only while
        // each key subtype's type argument matches the value type that DataStorePreferences yields
        // for it, so keep the two aligned when adding a subtype.
        boolean isStringKey = key instanceof DataKey.StringKey;
        DataStore<Preferences> dataStore = this.dataStore;
        if (isStringKey) {
            DataKey.StringKey stringKey = (DataKey.StringKey) key;
            return (Flow<T>) DataStorePreferences.preferenceFlow(dataStore, stringKey.getKey(), stringKey.getDefault());
        }
        if (key instanceof DataKey.BooleanKey) {
            DataKey.BooleanKey booleanKey = (DataKey.BooleanKey) key;
            return (Flow<T>) DataStorePreferences.preferenceFlow(dataStore, booleanKey.getKey(), booleanKey.getDefault());
        }
        if (key instanceof DataKey.IntKey) {
            DataKey.IntKey intKey = (DataKey.IntKey) key;
            return (Flow<T>) DataStorePreferences.preferenceFlow(dataStore, intKey.getKey(), intKey.getDefault());
        }
        if (key instanceof DataKey.LongKey) {
            DataKey.LongKey longKey = (DataKey.LongKey) key;
            return (Flow<T>) DataStorePreferences.preferenceFlow(dataStore, longKey.getKey(), longKey.getDefault());
        }
        // DataKey is sealed, so no other subtype exists.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Same flow as {@link #preferenceFlow}, under the name the view models read it by.
     */
    public final <T> Flow<T> getValue(final DataKey<T> key) {
        return preferenceFlow(key);
    }
    
    /**
     * Suspend save of the value under the key.
     */
    @Override
    public final Object saveValue(final DataKey<?> key, final Object value, final Continuation<? super Unit> $completion) {
        // Only the key's name is stored, not the DataKey itself. The value is passed untyped, so
        // nothing here checks that it matches the key's type.
        Object result = DataStorePreferences.setPreference(dataStore, key.getKey(), value, $completion);
        // The suspension marker is passed through unchanged so the caller suspends until the write
        // finishes. Any other result is replaced by Unit, so a save never reports a value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
