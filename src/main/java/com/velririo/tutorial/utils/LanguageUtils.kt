/*
 * Converts a list of language codes into language models that each carry the code, a name read
 * from string resources and a flag drawable. mappingLanguageModel runs every code through a fixed
 * when table, and convertLangCodeToModel builds the object whose concrete class is picked by the
 * KClass argument. Unknown codes fall back to en-US, so the output always has the same length and
 * order as the input, and duplicate codes give duplicate entries. Only VslTemplate3LanguageModel
 * and VslTemplate4LanguageModel can be built. For any other class every element is null, even
 * though the list is cast to List<T>.
 */
package com.velririo.tutorial.utils

import android.content.Context

import com.velririo.tutorial.R
import com.velririo.tutorial.core.data.model.FOLanguage
import com.velririo.tutorial.vsltemplate3.model.VslTemplate3LanguageModel
import com.velririo.tutorial.vsltemplate4.model.VslTemplate4LanguageModel

import kotlin.reflect.KClass

object LanguageUtils {
    /**
     * The caller chooses T, and nothing checks that T matches clazz; the final cast is unchecked,
     * so a mismatch shows up only when an element is used as T. For example, listOf("de", "xx")
     * with VslTemplate4LanguageModel::class yields two models: the first is de with
     * language_deutsch and ic_language_de, and the second is the en-US fallback with
     * language_english and ic_language_us.
     */
    fun <T : FOLanguage> mappingLanguageModel(
        context: Context,
        listLangCode: List<String>,
        clazz: KClass<out FOLanguage>
    ): List<T> {
        // Entries stay null when clazz is not a supported template model
        return listLangCode.map {
            // Matching is exact and case-sensitive on the whole string. Codes such as "en-us",
            // "pt" or "af" are not listed, so they drop to the else branch.
            when (it) {
                "bn" -> {
                    convertLangCodeToModel<T>(
                        "bn",
                        context.getString(R.string.language_bangladesh),
                        R.drawable.ic_language_bn,
                        clazz
                    )
                }
                "de" -> {
                    convertLangCodeToModel<T>(
                        "de",
                        context.getString(R.string.language_deutsch),
                        R.drawable.ic_language_de,
                        clazz
                    )
                }
                "es" -> {
                    convertLangCodeToModel<T>(
                        "es",
                        context.getString(R.string.language_spanish),
                        R.drawable.ic_language_es,
                        clazz
                    )
                }
                "fr" -> {
                    convertLangCodeToModel<T>(
                        "fr",
                        context.getString(R.string.language_french),
                        R.drawable.ic_language_fr,
                        clazz
                    )
                }
                "hi" -> {
                    convertLangCodeToModel<T>(
                        "hi",
                        context.getString(R.string.language_hindi),
                        R.drawable.ic_language_hi,
                        clazz
                    )
                }
                "in" -> {
                    convertLangCodeToModel<T>(
                        "in",
                        context.getString(R.string.language_indo),
                        R.drawable.ic_language_in,
                        clazz
                    )
                }
                "ko" -> {
                    convertLangCodeToModel<T>(
                        "ko",
                        context.getString(R.string.language_korean),
                        R.drawable.ic_language_ko,
                        clazz
                    )
                }
                "nl" -> {
                    // The nl code is paired with the ic_language_du drawable, not an nl one.
                    convertLangCodeToModel<T>(
                        "nl",
                        context.getString(R.string.language_nederlands),
                        R.drawable.ic_language_du,
                        clazz
                    )
                }
                "ru" -> {
                    convertLangCodeToModel<T>(
                        "ru",
                        context.getString(R.string.language_rusian),
                        R.drawable.ic_language_ru,
                        clazz
                    )
                }
                "zh" -> {
                    convertLangCodeToModel<T>(
                        "zh",
                        context.getString(R.string.language_china),
                        R.drawable.ic_language_zh,
                        clazz
                    )
                }
                "af-ZA" -> {
                    convertLangCodeToModel<T>(
                        "af-ZA",
                        context.getString(R.string.language_afrikaans),
                        R.drawable.ic_language_af,
                        clazz
                    )
                }
                "en-CA" -> {
                    // All four English variants share the language_english name and differ only in
                    // code and flag, so the list can hold several entries with the same name.
                    convertLangCodeToModel<T>(
                        "en-CA",
                        context.getString(R.string.language_english),
                        R.drawable.ic_language_ca,
                        clazz
                    )
                }
                "en-GB" -> {
                    convertLangCodeToModel<T>(
                        "en-GB",
                        context.getString(R.string.language_english),
                        R.drawable.ic_language_gb,
                        clazz
                    )
                }
                "en-PH" -> {
                    convertLangCodeToModel<T>(
                        "en-PH",
                        context.getString(R.string.language_english),
                        R.drawable.ic_language_phi,
                        clazz
                    )
                }
                "en-US" -> {
                    convertLangCodeToModel<T>(
                        "en-US",
                        context.getString(R.string.language_english),
                        R.drawable.ic_language_us,
                        clazz
                    )
                }
                "pt-BR" -> {
                    // Both Portuguese variants share language_portuguese and are told apart only
                    // by the code and the br or pt flag.
                    convertLangCodeToModel<T>(
                        "pt-BR",
                        context.getString(R.string.language_portuguese),
                        R.drawable.ic_language_br,
                        clazz
                    )
                }
                "pt-PT" -> {
                    convertLangCodeToModel<T>(
                        "pt-PT",
                        context.getString(R.string.language_portuguese),
                        R.drawable.ic_language_pt,
                        clazz
                    )
                }
                else -> {
                    // The fallback stores en-US as its code rather than the input code, so the
                    // unknown code does not appear in the result.
                    convertLangCodeToModel<T>(
                        "en-US",
                        context.getString(R.string.language_english),
                        R.drawable.ic_language_us,
                        clazz
                    )
                }
            }
        } as List<T>
    }

    /**
     * Arguments reach both model constructors in the order flag, name, code. The as T casts are
     * unchecked, so this method never verifies the built object against T. Every caller in this
     * object passes a non-null flag, even though the parameter allows null.
     */
    private fun <T : FOLanguage> convertLangCodeToModel(
        languageCode: String, languageName: String,
        flag: Int?, clazz: KClass<out FOLanguage>
    ): T? {
        // KClass values are compared by equality, so a subclass of either model matches neither
        // branch and produces null.
        return when (clazz) {
            VslTemplate3LanguageModel::class -> {
                VslTemplate3LanguageModel(
                    flag,
                    languageName,
                    languageCode
                ) as T
            }
            VslTemplate4LanguageModel::class -> {
                VslTemplate4LanguageModel(
                    flag,
                    languageName,
                    languageCode
                ) as T
            }

            else -> {
                // The map stores this null as the element for that code, whatever type the List<T>
                // cast claims.
                null
            }
        }
    }
}
