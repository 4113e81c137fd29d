/*
 * Holds a high and a normal ad unit id, where an empty string counts as absent; each has check
 * tests emptiness, and EMPTY has both ids empty.
 */
package com.velririo.tutorial.core.ads

data class HighFloorAdIds(
    val highId: String = "",
    val normalId: String = "",
) {
    fun hasAnyId(): Boolean = highId.isNotEmpty() || normalId.isNotEmpty()
    fun hasHighId(): Boolean = highId.isNotEmpty()
    fun hasNormalId(): Boolean = normalId.isNotEmpty()
    fun hasBothIds(): Boolean = highId.isNotEmpty() && normalId.isNotEmpty()

    companion object {
        val EMPTY = HighFloorAdIds()
    }
}
