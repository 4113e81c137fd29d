/*
 * Runs one of two calls on owner by caseIndex: indexes 0 and 1 share one path, and any other index
 * takes the other.
 */
package androidx.room

import kotlinx.coroutines.CoroutineScope

class RoomSuspendAction(
    val owner: m_2,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0, 1 -> owner.c.f()
            else -> owner.d()
        }
    }
}
