/*
 * Marker type for ad parameters; None means no parameters are supplied.
 */
package com.velririo.ads.helper.params

interface IAdsParam {
    object None: IAdsParam
}
