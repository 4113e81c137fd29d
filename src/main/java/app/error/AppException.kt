package app.error

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.AiServiceError

/**
 * A failed AI call carried through Result.failure: the typed [error] and its message.
 */
class AppException(val error: AiServiceError) : Exception(error.message)
