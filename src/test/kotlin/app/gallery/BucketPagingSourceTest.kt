/*
 * Checks the page keys of BucketPagingSource against TestMediaStore, which rejects LIMIT in a sort
 * string and serves pages only through query-argument bundles. Each test installs seven PNGs in
 * one Camera bucket and builds a source for that bucket's id. It then checks the refresh key
 * computed from a first page, and that a prepend before a later page ends exactly where that page
 * begins.
 */
package app.gallery

import android.content.Context
import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The offsets a bucket's photo pages are loaded from, on a media store that takes pages as query arguments. */
@RunWith(RobolectricTestRunner::class)
class BucketPagingSourceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = stopKoin()

    private fun source(): BucketPagingSource {
        // The seven rows p0 to p6 all get bucket_id equal to "Camera".hashCode(), which is the id
        // passed to the source below.
        TestMediaStore.install(tmp.root, *Array(7) { "Camera" to "p$it.png" })
        return BucketPagingSource(ApplicationProvider.getApplicationContext<Context>().contentResolver, "Camera".hashCode().toLong())
    }

    @Suppress("UNCHECKED_CAST")
    private fun BucketPagingSource.page(params: LoadParams<Int>) = runBlocking { load(params) } as LoadResult.Page<Int, FolderData>

    @Test
    fun refreshFromTheFirstPageStartsAtTheTop() {
        val source = source()
        val first = source.page(LoadParams.Refresh(null, 6, false))
        // anchorPosition 3 falls inside the single loaded page, which was loaded with the null
        // key.
        val state = PagingState(listOf(first), 3, PagingConfig(pageSize = 2, initialLoadSize = 6), 0)
        assertEquals(0, source.getRefreshKey(state))
    }

    @Test
    fun aPrependEndsWhereThePageAfterItStarts() {
        val source = source()
        val all = source.page(LoadParams.Refresh(null, 7, false)).data
        // With seven photos, a refresh of 4 from key 3 holds items 3 to 6, so a prepend of 2 must
        // hold items 1 and 2, and together they equal items 1 to 6 of the full list.
        val page = source.page(LoadParams.Refresh(3, 4, false))
        val before = source.page(LoadParams.Prepend(page.prevKey!!, 2, false))
        assertEquals(all.subList(1, 7), before.data + page.data)
    }
}
