package com.velririo.ads.util;

/** Small helpers of the ads SDK. */
public final class AppUtil {
    private AppUtil() {
    }

    /** How many times c occurs in str. */
    public static int countCharInStr(String str, char c) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }
}
