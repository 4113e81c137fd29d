/*
 * Button label text paired with its text color as a hex string.
 */
package com.velririo.tutorial.vsltemplate4.model

data class ButtonUiConfig(
  val text: String,
  val textColorHex: String
)
