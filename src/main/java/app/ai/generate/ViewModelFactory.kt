/*
 * Builds a paging source or the main view model, depending on kind. Kind 0 gives MediaPagingSource
 * and kind 1 gives FolderPagingSource, both on the owner's resolver. Any other kind gets
 * MainViewModel from Koin through the owner as an activity, and a wrong owner type throws
 * ClassCastException.
 */
package app.ai.generate

import app.gallery.FolderPagingSource
import app.gallery.MediaPagingSource
import app.home.MainViewModel
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ViewModelFactory(
    private val kind: Int,
    private val owner: Any,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> MediaPagingSource((owner as StyleDataSource).resolver)
        1 -> FolderPagingSource((owner as StyleDataSource).resolver)
        else -> {
            val activity = owner as AiPhotoVideoMainActivity
            activity.getViewModel<MainViewModel>()
        }
    }
}
