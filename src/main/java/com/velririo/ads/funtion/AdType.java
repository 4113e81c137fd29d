package com.velririo.ads.funtion;

/** Ad formats, as passed to the paid-impression and debug loggers. */
public enum AdType {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    APP_OPEN
}
