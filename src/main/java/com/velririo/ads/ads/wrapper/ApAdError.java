/*
 * Holds one ad error from whichever source built it; getMessage reads the Admob error first, then
 * the Max error, then the plain message, which defaults to empty.
 */
package com.velririo.ads.ads.wrapper;

import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.AdError;

/** An ad error from Admob or AppLovin Max, or a plain message. */
public class ApAdError {
    private AdError admobError;
    private MaxError maxError;
    private String message = "";

    /**
     * A null Admob error leaves getMessage returning the empty default message.
     */
    public ApAdError(AdError admobError) {
        this.admobError = admobError;
    }

    public ApAdError(MaxError maxError) {
        this.maxError = maxError;
    }

    public ApAdError(String message) {
        this.message = message;
    }

    public AdError getAdmobError() {
        return admobError;
    }

    public MaxError getMaxError() {
        return maxError;
    }

    public String getMessage() {
        if (admobError != null) {
            return admobError.getMessage();
        }
        if (maxError != null) {
            return maxError.getMessage();
        }
        return message;
    }
}
