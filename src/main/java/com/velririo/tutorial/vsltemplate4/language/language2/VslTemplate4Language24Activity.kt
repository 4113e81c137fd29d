/*
 * Subclass that keeps every base-screen behavior and changes only the TAG its logs show.
 */
package com.velririo.tutorial.vsltemplate4.language.language2

class VslTemplate4Language24Activity: VslTemplate4Language2BaseActivity()
{
  override val TAG: String
    get() = "VslTemplate4Language24Activity"
}
