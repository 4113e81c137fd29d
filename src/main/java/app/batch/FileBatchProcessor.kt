/*
 * Resolves each item's bare file name under dir on the IO dispatcher and returns the absolute
 * paths in input order.
 */
package app.batch

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileBatchProcessor {

    suspend fun processAll(
        items: List<String>,
        dir: File
    ): List<String> {
        val results = ArrayList<String>(items.size)
        for (item in items) {
            val processed = withContext(Dispatchers.IO) {
                // Only the last name component is kept, so "a/b.png" under "/out" becomes
                // "/out/b.png".
                File(dir, File(item).name).absolutePath
            }
            results += processed
        }
        return results
    }
}
