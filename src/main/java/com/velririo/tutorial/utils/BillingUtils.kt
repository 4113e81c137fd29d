/*
 * String constants, each naming a position in the app's screen flow from splash to home.
 */
package com.velririo.tutorial.utils

object BillingUtils {

    const val BETWEEN_SPLASH_N_NEW_INTER = "splash_inter"
    const val BETWEEN_NEW_INTER_N_LFO = "inter_lfo"
    const val AFTER_INTER_OLD = "after_inter_old"
    const val AFTER_OB = "after_onboarding"
    const val HOME = "home"

}
