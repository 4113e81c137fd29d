/*
 * Binder interface that holds only a descriptor constant, built by turning each dollar sign into a
 * dot.
 */
package app.compat2;

import android.os.IInterface;

public interface NotificationSideChannel extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
