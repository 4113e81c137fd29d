package ads.adapter;

import kotlin.text.StringsKt;

/** Debug/feature flags for some specific behaviours inside the adapter */
public abstract class DebugFlags {

  /** Debug is enabled with
   * <pre>adb shell setprop debug.alvarel.admob_adapter.flag.debug true</pre>
   */
  public static final boolean debugEnabled;

  static {
    // Stays false unless the property can be read and parses as true.
    boolean v;
    try {
      String v_ = String.valueOf(false);
      try {
        // Read by reflection, so where the class or method is absent the default "false" is kept.
        String property = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class).invoke(null, "debug.alvarel.admob_adapter.flag.debug");
        if (!StringsKt.isBlank(property)) v_ = property;
      } catch (NoClassDefFoundError | Exception ignored) {
      }
      // parseBoolean gives true only for "true", ignoring case.
      v = Boolean.parseBoolean(v_);
    } catch (Exception e) {
      v = false;
    }
    debugEnabled = v;
  }

}
