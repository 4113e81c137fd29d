package com.velririo.ads.listener;

/** A consent listener that is also told whether a consent form is available. */
public interface UMPResultAndAvailableListener extends UMPResultListener {
    void onConsentFormAvailable(boolean isAvailable);
}
