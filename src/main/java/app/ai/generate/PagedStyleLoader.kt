/*
 * Streams paged folder data from a BucketPagingSource built on the data source's resolver and key,
 * forwarding each page to the given collector.
 */
package app.ai.generate

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.gallery.BucketPagingSource
import app.gallery.FolderData
import kotlinx.coroutines.flow.FlowCollector

class PagedStyleLoader(
    private val source: StyleDataSource,
    private val key: Long,
) {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<FolderData>>,
        t: Unit,
    ) {
        // The first load asks for 54 items, three pages of 18, and the next page is fetched when
        // 18 items remain before the loaded edge.
        Pager(
            config = PagingConfig(
                pageSize = 18,
                prefetchDistance = 18,
                enablePlaceholders = true,
                initialLoadSize = 54
            ),
            pagingSourceFactory = { BucketPagingSource(source.resolver, key) }
        ).flow.collect(collector)
    }
}
