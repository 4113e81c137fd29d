/*
 * Validation outcome: an isValid flag plus a list of error messages.
 */
package com.velririo.tutorial.vsltemplate4.data.uiconfig

data class ValidationResult(
    val isValid: Boolean,
    val errors: List<String>
)
