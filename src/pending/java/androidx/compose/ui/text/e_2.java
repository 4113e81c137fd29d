package androidx.compose.ui.text;

import android.content.Context;

import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.googlefonts.FontProviderHelperKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.datastore.core.FileStorage;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.navigation3.runtime.EntryProviderScope;
import androidx.navigation3.runtime.NavEntryDecorator;
import androidx.work.Data;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.utils.PreferenceUtils;

import app.db.Statement;
import app.db.Transaction;

import com.velririo.billing.config.VslBillingSDK;

import java.io.File;
import java.util.Map;

import kotlin.collections.a1_2;
import kotlin.jvm.functions.Function1;

import lists.IncrementVideoContinuation;

/**
 * Function1 whose only state is field a. Each branch casts obj to its own type; any a above 28
 * takes the default.
 */
public final class e_2 implements Function1 {
    public final int a;

    public e_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return Savers_androidKt.h(obj);
            case 1:
                return FontFamilyResolverImpl.a((TypefaceResult.Immutable) obj);
            case 2:
                return FontFamilyResolverImpl.e((TypefaceResult.Immutable) obj);
            case 3:
                return FontListFontFamilyTypefaceAdapter.a((TypefaceRequest) obj);
            case 4:
                return FontProviderHelperKt.b((byte[]) obj);
            case 5:
                return TextFieldValue.b(obj);
            case 6:
                return FileStorage.b((File) obj);
            case 7:
                return PreferenceDataStoreDelegateKt.a((Context) obj);
            case 8:
                return MutablePreferences.a((Map.Entry) obj);
            case 9:
                return EntryProviderScope.e(obj);
            case 10:
                return EntryProviderScope.f(obj);
            case 11:
                return NavEntryDecorator.a(obj);
            case 12:
                // Each call advances the statement by exactly one step. The Boolean shows what
                // step reported for that move.
                return Boolean.valueOf(((Statement) obj).step());
            case 13:
                Statement $this$getLongList = (Statement) obj;
                // Collects column 0 of every remaining row. A statement with no rows left gives an
                // empty collection.
                IncrementVideoContinuation values = new IncrementVideoContinuation();
                while ($this$getLongList.step()) {
                    // The long is narrowed to int by the cast, so values beyond int range wrap;
                    // 4294967297 becomes 1.
                    values.add((int) $this$getLongList.getLong(0));
                }
                // The result is built only after step returns false, once all rows have been read.
                return a1_2.a(values);
            case 14:
                return Data.a((Map.Entry) obj);
            case 15:
                return WorkConstraintsTracker.a((ConstraintController) obj);
            case 16:
                return SystemIdInfoDao_Impl.c((Transaction) obj);
            case 17:
                return WorkProgressDao_Impl.c((Transaction) obj);
            case 18:
                return WorkSpecDao_Impl.x((Transaction) obj);
            case 19:
                return WorkSpecDao_Impl.c((Transaction) obj);
            case 20:
                return WorkSpecDao_Impl.H((Transaction) obj);
            case 21:
                return WorkSpecDao_Impl.E((Transaction) obj);
            case 22:
                return WorkSpecDao_Impl.a((Transaction) obj);
            case 23:
                return WorkSpecDao_Impl.z((Transaction) obj);
            case 24:
                return WorkSpecDao_Impl.l((Transaction) obj);
            case 25:
                return WorkSpecDao_Impl.B((Transaction) obj);
            case 26:
                return WorkSpecDao_Impl.i((Transaction) obj);
            case 27:
                return WorkSpecDao_Impl.v((Transaction) obj);
            case 28:
                // obj must be a Long or null. Any other type throws ClassCastException.
                return PreferenceUtils.a((Long) obj);
            default:
                return VslBillingSDK.onRemoteConfigFetched((Boolean) obj);
        }
    }
}
