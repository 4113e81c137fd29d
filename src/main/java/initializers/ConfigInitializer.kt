package initializers

import com.elrino.aigenerate.utils.ServiceProvider

/**
 * Lazy initializers of the AI client's repositories; each kind is one lambda.
 * 13: the image-editing (Qwen) repository; 14: the text-to-image repository.
 */
class ConfigInitializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        13 -> ServiceProvider.provideQwenEditingRepository()
        14 -> ServiceProvider.provideTextToImageGeneratorRepository()
        else -> throw IllegalArgumentException("Unknown initializer kind $kind")
    }
}
