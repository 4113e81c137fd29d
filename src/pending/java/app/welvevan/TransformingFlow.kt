/*
 * Wraps an upstream flow and picks a downstream collector by caseIndex each time it is collected.
 * Indices 0–8 and 10–12 wrap the caller's collector in a CategoryMergeSource with a fixed integer,
 * and any other index gets 25. Index 9 uses a PreloadCollector built from a counter, the collector
 * and a fresh marker object. It treats an AbortFlowException tagged with that marker as normal
 * completion. Nothing is kept between collect calls, so each call starts the upstream afresh.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.welvevan

import ads.preload.PreloadCollector
import kotlin.jvm.internal.n0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TransformingFlow<T, R>(
    private val upstream: Flow<T>,
    private val caseIndex: Int,
) : Flow<R> {

    override suspend fun collect(collector: FlowCollector<R>) {
        when (caseIndex) {
            0 -> upstream.collect(CategoryMergeSource(collector, 0))
            1 -> upstream.collect(CategoryMergeSource(collector, 2))
            2 -> upstream.collect(CategoryMergeSource(collector, 4))
            3 -> upstream.collect(CategoryMergeSource(collector, 6))
            4 -> upstream.collect(CategoryMergeSource(collector, 7))
            5 -> upstream.collect(CategoryMergeSource(collector, 9))
            6 -> upstream.collect(CategoryMergeSource(collector, 13))
            7 -> upstream.collect(CategoryMergeSource(collector, 14))
            8 -> upstream.collect(CategoryMergeSource(collector, 15))
            9 -> {
                val upstream = upstream
                val collector = collector
                // Each collect call gets its own marker, so an abort thrown by a different
                // collection carries a different owner and is rethrown.
                val marker = Any()
                val counter = n0(0)
                val index = PreloadCollector(counter, collector, marker, 4)
                // An abort carrying this call's marker ends the collection normally; any other is rethrown.
                try {
                    upstream.collect(index)
                } catch (e: AbortFlowException) {
                    if (e.owner !== marker) throw e
                }
            }
            10 -> upstream.collect(CategoryMergeSource(collector, 20))
            11 -> upstream.collect(CategoryMergeSource(collector, 21))
            12 -> upstream.collect(CategoryMergeSource(collector, 23))
            else -> upstream.collect(CategoryMergeSource(collector, 25))
        }
    }
}
