package app.events

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.LocalImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

// Switches to the images of the chosen folder, or to all images when no folder is chosen.
suspend fun loadImagesForFolder(
    collector: FlowCollector<List<LocalImage>>,
    viewModel: ImageSelectionViewModel,
    folder: ImageFolder?,
) {
    val images = if (folder == null) {
        // flowOn runs the image query upstream on the IO dispatcher; collection stays in the
        // caller's context.
        viewModel.getAllImages().flowOn(Dispatchers.IO)
    } else {
        viewModel.getFolderImages(folder.bucketId).flowOn(Dispatchers.IO)
    }
    // Suspends until the chosen flow completes, passing on every list it emits.
    collector.emitAll(images)
}

// Emits the transformed value.
suspend fun <T, R> emitFunctionResult(collector: FlowCollector<R>, transform: suspend (T) -> R, value: T) {
    collector.emit(transform(value))
}

// Emits the result of transforming the first two of the latest values.
@Suppress("UNCHECKED_CAST")
suspend fun <T1, T2, R> emitSlotResult(
    collector: FlowCollector<R>,
    transform: suspend (T1, T2) -> R,
    values: Array<*>,
) {
    // values needs at least two entries; the casts are unchecked, so a wrong type fails only
    // inside transform.
    collector.emit(transform(values[0] as T1, values[1] as T2))
}
