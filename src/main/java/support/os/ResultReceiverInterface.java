/*
 * Binder interface type for result receivers; DESCRIPTOR is built by turning each dollar sign of
 * its literal into a dot.
 */
package support.os;

import android.os.IInterface;

public interface ResultReceiverInterface extends IInterface {
    // Binder interface descriptor
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
