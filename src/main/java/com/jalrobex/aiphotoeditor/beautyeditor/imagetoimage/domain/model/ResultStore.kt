/*
 * Map keyed by any object that stores, reads back and removes results; the Saver copies the map
 * out, then into a fresh store on restore.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model

import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver

@Stable
class ResultStore {
    private val results = mutableMapOf<Any, Any?>()

    fun <T> setResult(key: Any, value: T) {
        results[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getResult(key: Any): T? {
        // T is erased, so this cast is unchecked; a wrong type fails only where the caller uses
        // the value, and a missing key gives null.
        return results[key] as? T
    }

    fun removeResult(key: Any) {
        results.remove(key)
    }

    companion object {
        val saver: Saver<ResultStore, Map<Any, Any?>> = Saver(
            save = { it.results.toMap() },
            restore = { restored ->
                ResultStore().also { it.results.putAll(restored) }
            }
        )
    }
}
