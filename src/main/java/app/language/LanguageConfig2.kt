/*
 * Holds the app's list of selectable languages and the language tag currently applied, starting at
 * "en-US". setAppLanguage is the one path that changes the language: it stores the tag in
 * currentLanguage, sets the JVM default locale, sets the AppCompat per-app locales, and then
 * passes a shortened language code to ModuleRate. UI code can observe languageFlow, which is the
 * read-only view of the same state.
 */
package app.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.elrino.rates.ModuleRate
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object LanguageConfig2 {
    /**
     * Each code is the exact tag that setAppLanguage receives and stores. Note that "in" is the
     * legacy Java code for Indonesian.
     */
    val supportedLanguages: List<LanguageItem> = listOf(
        LanguageItem("fr", R.string.language_french, R.drawable.img_flag_fr),
        LanguageItem("en-US", R.string.language_english, R.drawable.img_flag_en),
        LanguageItem("hi", R.string.language_marathi, R.drawable.img_flag_mr),
        LanguageItem("es", R.string.language_spanish, R.drawable.img_flag_es),
        LanguageItem("zh", R.string.language_chinese, R.drawable.img_flag_zh),
        LanguageItem("pt-PT", R.string.language_portuguese_pt, R.drawable.img_flag_pt_pt),
        LanguageItem("ru", R.string.language_russian, R.drawable.img_flag_ru),
        LanguageItem("in", R.string.language_indonesian, R.drawable.img_flag_id),
        LanguageItem("en-PH", R.string.language_filipino, R.drawable.img_flag_fil),
        LanguageItem("bn", R.string.language_bengali, R.drawable.img_flag_bn),
        LanguageItem("pt-BR", R.string.language_portuguese_br, R.drawable.img_flag_pt_br),
        LanguageItem("af", R.string.language_afrikaans, R.drawable.img_flag_af),
        LanguageItem("de", R.string.language_german, R.drawable.img_flag_de),
        LanguageItem("en-CA", R.string.language_english_ca, R.drawable.img_flag_en_ca),
        LanguageItem("en-GB", R.string.language_english_gb, R.drawable.img_flag_en_gb),
        LanguageItem("ko", R.string.language_korean, R.drawable.img_flag_ko),
        LanguageItem("nl", R.string.language_dutch, R.drawable.img_flag_nl)
    )

    val currentLanguage: MutableStateFlow<String> = MutableStateFlow("en-US")
    val languageFlow: StateFlow<String> = currentLanguage.asStateFlow()

    fun setAppLanguage(language: String) {
        // A blank tag returns before any state or locale changes, so the previous language stays
        // in effect.
        if (language.isBlank()) return
        currentLanguage.value = language
        // "in" is rewritten to "id" for both locale calls, but currentLanguage still keeps the
        // "in" that the caller passed.
        Locale.setDefault(Locale.forLanguageTag(if (language == "in") "id" else language))
        val localeList = LocaleListCompat.forLanguageTags(if (language == "in") "id" else language)
        AppCompatDelegate.setApplicationLocales(localeList)
        // The tag is reduced to a bare language code. For example, "en-GB" becomes "en", "pt-BR"
        // becomes "pt", and "zh" stays "zh", because substringBefore returns the whole string when
        // there is no '-'.
        val moduleRateLanguage = when (language) {
            "en-US", "en-CA", "en-GB" -> "en"
            "en-PH", "fil" -> "fil"
            "in", "id" -> "in"
            "pt-BR", "pt-PT" -> "pt"
            else -> language.substringBefore('-')
        }
        ModuleRate.setLocale(moduleRateLanguage)
    }
}
