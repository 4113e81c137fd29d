/*
 * Turns a preference name and a sample value into a typed Preferences key, choosing string,
 * boolean, int or long by the value's runtime class. preferenceFlow wraps the store's data in a
 * PreferenceFlow that uses the value as its default, and setPreference writes the value through
 * PreferencesKt.edit with a SetPreferenceContinuation. Both methods test the types in the same
 * order, so one value yields the same key type for reading and writing.
 */
package app.billing.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.Unit;

import wg.c_2;

public abstract class DataStorePreferences {

    public static final PreferenceFlow preferenceFlow(DataStore dataStore, String str, Object obj) {
        Preferences.Key stringKey;
        // Calling getClass on the store and on the name throws NullPointerException at once if
        // either is null.
        dataStore.getClass();
        str.getClass();
        if (obj instanceof String) {
            stringKey = PreferencesKeys.stringKey(str);
        } else if (obj instanceof Boolean) {
            stringKey = PreferencesKeys.booleanKey(str);
        } else if (obj instanceof Integer) {
            stringKey = PreferencesKeys.intKey(str);
        } else if (obj instanceof Long) {
            stringKey = PreferencesKeys.longKey(str);
        } else {
            androidx.media3.exoplayer.source.chunk.a.i("Unsupported type");
            return null;
        }
        return new PreferenceFlow(dataStore.getData(), obj, stringKey);
    }

    public static final Object setPreference(DataStore dataStore, String str, Object obj, c_2 continuationImpl) {
        Preferences.Key stringKey;
        if (obj instanceof String) {
            stringKey = PreferencesKeys.stringKey(str);
        } else if (obj instanceof Boolean) {
            stringKey = PreferencesKeys.booleanKey(str);
        } else if (obj instanceof Integer) {
            stringKey = PreferencesKeys.intKey(str);
        } else if (obj instanceof Long) {
            stringKey = PreferencesKeys.longKey(str);
        } else {
            androidx.media3.exoplayer.source.chunk.a.i("Unsupported type");
            return null;
        }
        Object edit = PreferencesKt.edit(dataStore, new SetPreferenceContinuation(stringKey, obj, null), continuationImpl);
        // The COROUTINE_SUSPENDED marker is passed back when edit suspends; any other result is
        // reported as Unit.
        return edit == vg.a.COROUTINE_SUSPENDED ? edit : Unit.INSTANCE;
    }
}
