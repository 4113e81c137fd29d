/*
 * A language screen that reuses VslTemplate4Language1BaseActivity, changing only its TAG.
 */
package com.velririo.tutorial.vsltemplate4.language.language1

class VslTemplate4Language11Activity : VslTemplate4Language1BaseActivity() {
    override val TAG: String = "VslTemplate4Language11Activity"
}
