/*
 * Masks a nullable string for logs, showing only its last three characters.
 */
package com.velririo.ads.extend

/**
 * Example: "abcdef" gives "*****def"; null or three characters or fewer give "*****".
 */
fun String?.logAdUnit() = if (this != null && this.length > 3) {
    "*****" + this.substring(this.length - 3)
} else {
    "*****"
}
