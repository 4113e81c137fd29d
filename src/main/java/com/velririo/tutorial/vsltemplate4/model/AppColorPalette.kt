/*
 * Palette made of a list of custom colors, each an id paired with a hex string.
 */
package com.velririo.tutorial.vsltemplate4.model

data class AppColorPalette(
  val colors: List<CustomColor>
)
