/*
 * Named color: an id string paired with its hex value string.
 */
package com.velririo.tutorial.vsltemplate4.model

data class CustomColor(
  val id: String,
  val hexValue: String
)
