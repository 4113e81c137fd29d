// Stand-in for the outside Modder.Hub class, which cannot be had. Only the member the app calls,
// as a no-op.
package Modder;

import android.app.Activity;

public final class Hub {
    private Hub() {
    }

    public static void Mod(Activity activity) {
    }
}
