/*
 * Holds one string constant whose value is the camel-case form of its name.
 */
package com.elrino.aigenerate.utils

object AiClothesChangingConst {
    const val CONTENTSTYLE = "contentStyle"
}
