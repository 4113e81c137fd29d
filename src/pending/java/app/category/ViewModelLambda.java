/*
 * No-argument function over seven captured objects whose meaning depends on kind. Kind 0 reads six
 * MutableStates and passes their values to a generate callback. Kind 1 forwards the captures to
 * GetViewModelKt.a, and kind 2 builds a HomeAdsEffect for f0.y. Any other kind forwards to Koin's
 * ViewModelLazyKt.c.
 */
package app.category;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.ads.InterstitialAdManager2;
import app.batch.GenerationMode;
import androidx.activity.ComponentActivity;
import ui.home.HomeAdsEffect;
import ui.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import rh.CoroutineScope;
import rh.f0;

public final class ViewModelLambda implements Function0 {
    public final int kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Object captured6;
    public final Object captured7;

    public ViewModelLambda(Object captured1, Object captured2, Object captured3,
                           Object captured4, Object captured5, Object captured6,
                           Object captured7, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured5 = captured5;
        this.captured6 = captured6;
        this.captured7 = captured7;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The local names do not match the values. The callback gets captured2 as the
                // GenerationMode, then captured3 to captured6 as strings, then captured7 as the
                // final int, in that order.
                gh.q_2 generateCallback = (gh.q_2) this.captured1;
                State selectedAgeIndex = (MutableState) this.captured2;
                State selectedAgeIndex2 = (MutableState) this.captured3;
                State expectedGender = (MutableState) this.captured4;
                State gender = (MutableState) this.captured5;
                State ethnicity = (MutableState) this.captured6;
                State permissionGranted = (MutableState) this.captured7;
                State expression = selectedAgeIndex;
                State styleMode = expression;
                State style = selectedAgeIndex2;
                State ageIndex = expectedGender;
                State selectedAgeIndex3 = gender;
                State selectedAgeIndex4 = ethnicity;
                State selectedAgeIndex5 = permissionGranted;
                // captured7 must hold a Number; any other value throws before the callback runs.
                int intValue = ((Number) selectedAgeIndex5.getValue()).intValue();
                generateCallback.invoke((GenerationMode) styleMode.getValue(), (String) style.getValue(), (String) ageIndex.getValue(), (String) selectedAgeIndex3.getValue(), (String) selectedAgeIndex4.getValue(), intValue);
                return Unit.INSTANCE;
            case 1:
                // The captures are passed in their stored order, so the constructor's order must
                // match this call's parameter order.
                return GetViewModelKt.a((nh.d) this.captured1, (Function0) this.captured2, (String) this.captured3, (Function0) this.captured4, (Qualifier) this.captured5, (Scope) this.captured6, (Function0) this.captured7);
            case 2:
                // Captured2 to captured7 become the HomeAdsEffect's arguments, with null as its
                // last one, and captured1 is the scope passed to f0.y.
                f0.y((CoroutineScope) this.captured1, null, null, new HomeAdsEffect((HomeViewModel) this.captured2, (InterstitialAdManager2) this.captured3, (ComponentActivity) this.captured4, (LifecycleOwner) this.captured5, (gh.r_2) this.captured6, (State) this.captured7, null), 3);
                return Unit.INSTANCE;
            default:
                // The order differs from kind 1: two Function0 values come first, then the
                // Fragment, and the nh.d value is fourth rather than first.
                return ViewModelLazyKt.c((Function0) this.captured1, (Function0) this.captured2, (Fragment) this.captured3, (nh.d) this.captured4, (String) this.captured5, (Qualifier) this.captured6, (Function0) this.captured7);
        }
    }
}
