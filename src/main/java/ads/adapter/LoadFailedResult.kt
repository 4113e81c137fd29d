/*
 * Wraps a LoadAdError as an AdEvent whose equality and hash depend only on that error, so two
 * results holding equal errors compare equal.
 */
package ads.adapter

import com.google.android.gms.ads.LoadAdError

class LoadFailedResult(val loadError: LoadAdError): AdEvent() {
    override fun toString(): String {
        return "OnAdFailedToLoad(adError=$loadError)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadFailedResult) return false
        if (loadError != other.loadError) return false
        return true
    }

    override fun hashCode(): Int {
        return loadError.hashCode()
    }
}
