package androidx.room

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.toCategory
import app.category.StyleViewModel
import app.batch.GenerationMode
import java.io.Serializable
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

/**
 * Mode 0 clears the database tables on a connection, mode 1 loads the styles of a category
 * into the view model state.
 */
class CoroutineTask private constructor(
    private val mode: Int,
    private val target: Any,
    private val inTransaction: Boolean,
    private val argument: Serializable,
) {

    constructor(viewModel: StyleViewModel, categoryId: String) :
        this(1, viewModel, false, categoryId)

    constructor(database: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>) :
        this(0, database, inTransaction, tableNames)

    /**
     * Mode 0 requires a Transactor receiver; mode 1 ignores the receiver and uses the view model
     * given at construction.
     */
    suspend operator fun invoke(receiver: Any) {
        when (mode) {
            0 -> clearTables(receiver as Transactor)
            else -> loadStyles()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun clearTables(connection: Transactor) {
        val database = target as RoomDatabase
        val tableNames = argument as Array<String>
        // Room syncs its invalidation tracker here (outside an outer transaction) through an
        // internal call that is not public; this clear path (Room's clearAllTables) has no caller
        // in this build.
        // IMMEDIATE takes the write lock when the transaction begins, not on the first write.
        // With foreign keys, their checks wait for the commit so the tables may be cleared in any
        // order.
        connection.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
            if (inTransaction) {
                execSQL("PRAGMA defer_foreign_keys = TRUE")
            }
            tableNames.forEach { execSQL("DELETE FROM `$it`") }
        }
        // SQLite cannot VACUUM inside a transaction, so an enclosing transaction skips checkpoint,
        // VACUUM and refresh.
        if (connection.inTransaction()) {
            return
        }
        // Checkpoint the WAL fully before VACUUM so the rebuilt file holds every committed page.
        connection.execSQL("PRAGMA wal_checkpoint(FULL)")
        connection.execSQL("VACUUM")
        database.invalidationTracker.refreshAsync()
    }

    private suspend fun loadStyles() {
        val categoryId = argument as String
        val viewModel = target as StyleViewModel
        val repository = viewModel.repository
        val isPremium = viewModel.state.isShowPremiumStyle

        // Only the first emission of each flow is read; an empty flow or missing categories gives
        // an empty list.
        val imageResult = repository.getImageToImageCategories().firstOrNull()
        val imageCategories = imageResult?.categories
            ?.mapNotNull { it.toCategory(isPremium) }
            ?: emptyList()

        val videoResult = repository.getImageToVideoCategories().firstOrNull()
        val videoCategories = videoResult?.categories
            ?.mapNotNull { it.toCategory(isPremium) }
            ?: emptyList()

        // Ordinal 0 searches video categories and 1 image categories. An unknown category id
        // yields no styles and IMAGE_TO_IMAGE in both branches.
        val (items, generationMode) = when (viewModel.categoryType.ordinal) {
            0 -> {
                val category = videoCategories.firstOrNull { it.id == categoryId }
                category?.let { it.items to GenerationMode.IMAGE_TO_VIDEO }
                    ?: (emptyList<CategoryStyle>() to GenerationMode.IMAGE_TO_IMAGE)
            }
            1 -> {
                val category = imageCategories.firstOrNull { it.id == categoryId }
                category?.let { it.items to GenerationMode.IMAGE_TO_IMAGE }
                    ?: (emptyList<CategoryStyle>() to GenerationMode.IMAGE_TO_IMAGE)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        viewModel._state.update {
            // Only styles whose styleStatus is true are shown, and loading ends even when nothing
            // matched.
            it.copy(
                items = items.filter { it.styleStatus },
                isLoading = false,
                generateType = generationMode,
            )
        }
    }
}
