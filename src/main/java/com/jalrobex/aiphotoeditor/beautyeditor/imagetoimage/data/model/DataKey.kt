/*
 * Typed key descriptors pair a storage name with a fallback value of the matching type. The sealed
 * interface limits values to string, int, boolean and long, with defaults of empty, zero or false.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model

sealed interface DataKey<T> {
    val key: String
    val default: T

    data class StringKey(override val key: String, override val default: String = "") : DataKey<String>
    data class IntKey(override val key: String, override val default: Int = 0) : DataKey<Int>
    data class BooleanKey(override val key: String, override val default: Boolean = false) : DataKey<Boolean>
    data class LongKey(override val key: String, override val default: Long = 0L) : DataKey<Long>

}
