/*
 * Feeds a flow collector with paged data from a Pager whose sources ViewModelFactory builds from
 * the owner. Kind 0 pages through media, and any other kind is mapped to factory kind 1, which
 * pages through folders.
 */
package app.ai.generate

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ImagePagingCollector(
    private val kind: Int,
    private val owner: StyleDataSource,
) : suspend (FlowCollector<PagingData<Any>>, Unit) -> Unit {
    // ViewModelFactory is typed loosely, as it also builds the view model
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(c: FlowCollector<PagingData<Any>>, unit: Unit) {
        when (kind) {
            0 -> c.emitAll(
                Pager(
                    config = PagingConfig(pageSize = 18, prefetchDistance = 18, enablePlaceholders = true, initialLoadSize = 54),
                    pagingSourceFactory = ViewModelFactory(kind, owner) as () -> PagingSource<Any, Any>,
                ).flow
            )
            else -> c.emitAll(
                Pager(
                    config = PagingConfig(pageSize = 18, prefetchDistance = 6, enablePlaceholders = false, initialLoadSize = 32),
                    pagingSourceFactory = ViewModelFactory(1, owner) as () -> PagingSource<Any, Any>,
                ).flow
            )
        }
    }
}
