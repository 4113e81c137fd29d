package com.velririo.tutorial.core.lfo.adapter

import com.velririo.tutorial.core.data.model.FOLanguage

/**
 * An interface for setting a callback that will be invoked when the language item is selected.
 */
public interface FOCoreLanguageAdapterCallback<M : FOLanguage> {
    /**
     * Called when an item has been clicked.
     */
    public fun onItemClick(language: M)
}
