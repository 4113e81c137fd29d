/*
 * Parcelable result receiver whose parceled form is a binder; onReceiveResult does nothing here
 * and is left for subclasses to override. writeToParcel wraps this object in a ResultReceiverStub
 * once and writes that same binder on every later write.
 */
package support.os;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.login.k_2;

public class ResultReceiver implements Parcelable {

    public ResultReceiverInterface binder;

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new k_2(7);

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Locking on this object stops two threads that write at the same moment from each
        // creating their own stub.
        synchronized (this) {
            // The binder is created lazily on the first write.
            if (binder == null) {
                binder = new ResultReceiverStub(this);
            }
            dest.writeStrongBinder(binder.asBinder());
        }
    }
}
