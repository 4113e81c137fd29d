/*
 * When invoked, wraps the platform MeasurementManager for the constructor's context in
 * MeasurementManagerCompat. Mode 0 is the only case that returns; any other mode throws
 * RuntimeException.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import java.util.Objects

class MeasurementManagerFactory(
    private val context: Context,
    private val mode: Int,
) : (Context) -> MeasurementManagerCompat {
    override fun invoke(context: Context): MeasurementManagerCompat {
        // requireNonNull turns a null from MeasurementManager.get into an immediate
        // NullPointerException.
        return when (mode) {
            // The manager is always created for the context given at construction.
            0 -> MeasurementManagerCompat(
                Objects.requireNonNull(MeasurementManager.get(this.context))
            )
            else -> throw RuntimeException("Stub!")
        }
    }
}
