package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * What screens need to know about the network: whether the device is online, and whether web
 * downloads may start on the current network.
 */
class AppDownloadRepository(private val context: Context) {
    /** Web downloads may start; a null value blocks them. */
    val allowCellular: StateFlow<Boolean?> = MutableStateFlow(true)

    /**
     * The device's connectivity: true while there is a default network. The current state comes
     * first, then each change the default-network callback reports; the callback is unregistered
     * when the collector stops.
     */
    val isAnyDownloading: Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        trySend(connectivityManager.activeNetwork != null)
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
