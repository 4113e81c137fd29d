/*
 * Edits one image or merges two with a Qwen editing repository, returning the result file's path
 * inside a Result. Each call first syncs the API key and server timestamp into AiServiceConfig. It
 * then passes each URL through ToolsBackgroundTask on the IO dispatcher and hands the results and
 * the prompt to the repository. Error responses, null paths and thrown exceptions all come back as
 * a failed Result rather than escaping.
 */
package app.ai.generate

import com.elrino.aigenerate.AiServiceConfig
import com.elrino.aigenerate.network.repository.qwen.QwenEditingRepository
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.ServiceProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import initializers.ConfigInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import source.ImageEditingSource
import java.io.File

class QwenImageService(private val cacheDir: File) : ImageEditingSource {

    /**
     * Built once, on the first edit or combine call, and reused after that; both calls cast it to
     * QwenEditingRepository.
     */
    private val qwenRepositoryLazy = lazy(ConfigInitializer(13))

    override suspend fun combineImages(
        imageUrl1: String,
        imageUrl2: String,
        prompt: String
    ): Result<String> = runCatching {
        syncConfigAndTimeStamp()

        val file1 = withContext(Dispatchers.IO) {
            ToolsBackgroundTask(imageUrl1, cacheDir)
        }
        // The second URL is processed only after the first one finishes, so an exception on the
        // first skips the second.
        val file2 = withContext(Dispatchers.IO) {
            ToolsBackgroundTask(imageUrl2, cacheDir)
        }
        val response = (qwenRepositoryLazy.value as QwenEditingRepository).genQwenCombineImages(file1, file2, prompt)
        // A success with no data or no path counts as a failure, so a successful Result always
        // carries a non-null path.
        when (response) {
            is ResponseState.Error -> throw response.error
            is ResponseState.Success -> response.data?.path
                ?: throw NullPointerException("File path is null")
        }
    }


    override suspend fun editImage(imageUrl: String, prompt: String): Result<String> =
        runCatching {
            // The returned Result is ignored, so a failed key or timestamp sync does not stop the
            // edit; combineImages runs the same sync.
            syncConfigAndTimeStamp()

            val file = withContext(Dispatchers.IO) {
                ToolsBackgroundTask(imageUrl, cacheDir)
            }
            val response = (qwenRepositoryLazy.value as QwenEditingRepository).genQwenEditingImage(file, prompt)
            when (response) {
                is ResponseState.Error -> throw response.error
                is ResponseState.Success -> response.data?.path
                    ?: throw NullPointerException("File path is null")
            }
        }

    /**
     * Sync config from Firebase Remote Config and timestamp from server
     */
    private suspend fun syncConfigAndTimeStamp(): Result<Result<Long>> = runCatching {
        // Sync API key from Firebase Remote Config if needed
        if (AiServiceConfig.apiKey.isEmpty()) {
            // Remote Config is fetched and activated only while the key is empty, so once it is
            // set, later calls skip the Firebase round trip.
            val task = FirebaseRemoteConfig.getInstance().fetchAndActivate()
            task.await()
            AiServiceConfig.apiKey = FirebaseRemoteConfig.getInstance().getString("api_key")
        }

        // Sync timestamp from server
        val timeStampRepository = ServiceProvider.provideTimeStampRepository()
        // The outer Result holds exceptions thrown in this block, and the inner Result is the
        // repository's own outcome; the timestamp is stored only when the inner Result holds a
        // value.
        val timeStamp = timeStampRepository.getTimeStampFromServer()
        timeStamp.getOrNull()?.let { AiServiceConfig.setTimeStamp(it) }
        timeStamp
    }
}
