/*
 * Four-argument callback with no state: invoke casts its arguments to a coroutine context, an
 * Android context, a selected text type and a locale list and passes them to one
 * selection-behavior helper.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.ui.text.intl.LocaleList;

import functions.LazyItemContent;

import kotlin.coroutines.CoroutineContext;

public final class l_2 implements LazyItemContent {

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        return PlatformSelectionBehaviors_androidKt.b((CoroutineContext) p0, (Context) p1, (SelectedTextType) p2, (LocaleList) p3);
    }
}
