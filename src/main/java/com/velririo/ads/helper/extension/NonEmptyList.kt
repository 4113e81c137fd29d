/*
 * Pairs a required head with a vararg tail, so toList never returns an empty list.
 */
package com.velririo.ads.helper.extension

class NonEmptyList<T>(private val head: T, private vararg val tail: T) {
    fun toList(): List<T> {
        // The head comes first, then the tail elements in argument order.
        return listOf(head, *tail)
    }
}
