package com.velririo.ads.listener;

/** Told once the consent check is over, with whether ads may be personalised. */
public interface UMPResultListener {
    void onCheckUMPSuccess(boolean isSuccess);
}
