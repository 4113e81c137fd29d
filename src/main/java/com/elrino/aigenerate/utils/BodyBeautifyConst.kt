/*
 * Holds two string key constants whose values are the camel-case forms of their names.
 */
package com.elrino.aigenerate.utils

object BodyBeautifyConst {
    const val TYPE = "type"
    const val BODY_SEED = "bodySeed"
}
