/*
 * Edit block that writes one value under one key into MutablePreferences;
 * DataStorePreferences.setPreference hands it to PreferencesKt.edit. invoke first calls create,
 * which returns a fresh instance carrying the same key and value plus the preferences argument,
 * and then runs invokeSuspend on that copy. The instance passed to edit therefore never has
 * preferences assigned by invoke.
 */
package app.billing.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import wg.i_2;

public final class SetPreferenceContinuation extends i_2 implements Function2 {

    public final Object value;
    public final Preferences.Key key;

    /**
     * Assigned only in create; it stays null on the instance built directly by setPreference.
     */
    public Object preferences;

    public SetPreferenceContinuation(Preferences.Key key, Object value, ug.a continuation) {
        super(2, continuation);
        this.value = value;
        this.key = key;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SetPreferenceContinuation) create((MutablePreferences) preferences, (ug.a) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ug.a create(Object obj, ug.a continuation) {
        SetPreferenceContinuation setPreferenceContinuation = new SetPreferenceContinuation(key, value, continuation);
        setPreferenceContinuation.preferences = obj;
        return setPreferenceContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vg.a coroutineSingletons = vg.a.COROUTINE_SUSPENDED;
        // If the incoming result carries a failure it is rethrown here, before any write.
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Object obj = this.value;
        // The branches follow the same type order that setPreference used to build the key. For
        // example, the value 5 matches Integer and is set under the intKey built for it.
        if (obj instanceof String) {
            Preferences.Key key = this.key;
            // Throws NullPointerException before the set if the key is null.
            key.getClass();
            mutablePreferences.set(key, (String) obj);
        } else if (obj instanceof Boolean) {
            Preferences.Key key2 = this.key;
            key2.getClass();
            mutablePreferences.set(key2, (Boolean) obj);
        } else if (obj instanceof Integer) {
            Preferences.Key key3 = this.key;
            key3.getClass();
            mutablePreferences.set(key3, (Integer) obj);
        } else if (obj instanceof Long) {
            Preferences.Key key4 = this.key;
            key4.getClass();
            mutablePreferences.set(key4, (Long) obj);
        }
        return Unit.INSTANCE;
    }
}
