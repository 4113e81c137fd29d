/*
 * Shows a selectable list of languages and redraws every row whenever the list or the selection
 * changes. A row counts as selected when its languageCode equals that of itemSelected. Tapping a
 * row passes that item to the registered callback and then calls onItemSelected, but the adapter
 * never changes itemSelected itself.
 */
package com.velririo.tutorial.core.lfo.adapter

import androidx.recyclerview.widget.RecyclerView

import com.velririo.tutorial.core.data.model.FOLanguage

/**
 * Base adapter for a list of languages in which one item can be selected.
 */
public abstract class FOCoreLanguageAdapter<M : FOLanguage, VH : FOCoreLanguageViewHolder> :
    RecyclerView.Adapter<VH>() {
    public var items: List<M> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Redraws only when the new value is not equal to the current one, so setting the same
     * selection again does nothing.
     */
    public var itemSelected: M? = null
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }
    private var callback: FOCoreLanguageAdapterCallback<M>? = null

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
    ) {
        val item = items[position]

        // Matching by languageCode means a different instance with the same code still shows as
        // selected.
        updateViewSelection(holder, item.languageCode == itemSelected?.languageCode, position)
        handleClickLanguage(holder, position)
    }

    override fun getItemCount() = items.size

    /**
     * Override this method to change UI if item is selected
     */
    public abstract fun updateViewSelection(
        holder: VH,
        isSelected: Boolean,
        position: Int,
    )

    public fun handleClickLanguage(
        holder: VH,
        position: Int,
    ) {
        holder.itemView.setOnClickListener {
            callback?.onItemClick(items[position])
            onItemSelected()
        }
    }

    public open fun onItemSelected() {}

    public fun setOnLanguageCallbackListener(callback: FOCoreLanguageAdapterCallback<M>) {
        this.callback = callback
    }
}
