/*
 * Groups five string key constants; each value is the camel-case form of its constant's name.
 */
package com.elrino.aigenerate.utils

object AiOutpaintingConst {
    const val MAX_SIZE = "maxSize"
    const val UP_SCALE = "upScale"
    const val DOWN_SCALE = "downScale"
    const val RIGHT_SCALE = "rightScale"
    const val LEFT_SCALE = "leftScale"
}
