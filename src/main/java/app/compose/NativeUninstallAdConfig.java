/*
 * Bundles what showing a native ad tied to the uninstall remote-config flags needs: the context,
 * two boolean keys, and layout ids for the ad and its loading view. Every value except the context
 * is fixed in the constructor, so instances differ only in the context they carry.
 */
package app.compose;

import android.content.Context;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.RemoteConfigKeys;

public final class NativeUninstallAdConfig {

    public final DataKey.BooleanKey highPriorityKey;

    public final DataKey.BooleanKey uninstallKey;
    public final Context context;
    public final int adLayoutRes;
    public final int loadingLayoutRes;

    public NativeUninstallAdConfig(Context context) {
        this.context = context;
        RemoteConfigKeys keys = RemoteConfigKeys.INSTANCE;
        // Both keys come from the same RemoteConfigKeys singleton; no choice between the
        // high-priority key and the regular key is made here.
        highPriorityKey = keys.getSHOW_NATIVE_REASON_UNINSTALL_HIGH();
        uninstallKey = keys.getSHOW_NATIVE_REASON_UNINSTALL();
        adLayoutRes = R.layout.layout_ad_native_uninstall;
        loadingLayoutRes = R.layout.layout_loading_native_splash_2;
    }
}
