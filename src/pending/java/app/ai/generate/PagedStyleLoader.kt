package app.ai.generate

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.welvevan.CategoryMergeSource
import kotlinx.coroutines.flow.FlowCollector

class PagedStyleLoader(
    private val source: StyleDataSource,
    private val key: Long,
) {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<StyleDataSource.StyleItem>>,
        t: Unit,
    ) {
        // The initial load of 54 fills three 18-item pages, and prefetching starts when access
        // comes within 18 items of either loaded edge.
        Pager(
            config = PagingConfig(
                pageSize = 18,
                prefetchDistance = 18,
                enablePlaceholders = true,
                initialLoadSize = 54
            ),
            pagingSourceFactory = { StylePagingSource(source, key) }
        ).flow.collect(CategoryMergeSource(collector, 12))
    }
}
