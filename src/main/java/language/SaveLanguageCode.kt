package language

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.LocalDataKeys

// Stores the selected language code, then tells the screen it was saved.
internal suspend fun LanguageViewModel.saveLanguageCode() {
    localStore.saveValue(LocalDataKeys.LANGUAGE_CODE, state.selectedLanguageCode)

    // Sent only after saveValue returns, so the screen never closes before storing.
    send(LanguageSaved)
}
