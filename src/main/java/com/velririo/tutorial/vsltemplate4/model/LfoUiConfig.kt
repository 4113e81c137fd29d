/*
 * LFO button settings: a URL or path string and a hex color.
 */
package com.velririo.tutorial.vsltemplate4.model

data class LfoUiConfig(
  val buttonUrlOrPath: String,
  val buttonColorHex: String
)
