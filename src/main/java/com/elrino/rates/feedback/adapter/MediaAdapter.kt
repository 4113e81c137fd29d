/*
 * The list always ends with exactly one Add tile: addImages rebuilds it as the distinct photos
 * plus Add, and removeAt only drops the tapped photo, because the Add tile has no remove button.
 * Every change calls notifyDataSetChanged, and onBindViewHolder switches each tile between the
 * photo and Add look.
 */
package com.elrino.rates.feedback.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elrino.rates.base.BaseViewHolder
import com.elrino.rates.databinding.RateItemSelectMediaBinding
import com.elrino.rates.model.ItemMedia

/**
 * The photos attached to a feedback, followed by one "add" tile. A photo tile has a remove button.
 */
class MediaAdapter : RecyclerView.Adapter<BaseViewHolder<RateItemSelectMediaBinding>>() {
    /**
     * Starts with only the Add tile, so an empty strip still offers adding.
     */
    private var items: List<ItemMedia> = listOf(ItemMedia.Add)
    private var onAddClick: () -> Unit = {}

    fun setOnAddClickListener(onAddClick: () -> Unit) {
        this.onAddClick = onAddClick
    }

    /** The attached photos, in the order they were picked. */
    fun getImages(): List<Uri> = items.filterIsInstance<ItemMedia.Image>().map { it.uri }

    /** Adds photos; one picked twice is kept once. */
    fun addImages(uris: List<Uri>) {
        // Old photos come first, so the order is kept; for example, [A, Add] plus picks [B, A]
        // give [A, B], then [A, B, Add].
        val images = (items.filterIsInstance<ItemMedia.Image>() + uris.map { ItemMedia.Image(it) })
            .distinctBy(::mediaKey)
        items = images + ItemMedia.Add
        notifyDataSetChanged()
    }

    private fun removeAt(position: Int) {
        // If the position is -1 (no position), nothing matches and the list stays unchanged.
        items = items.filterIndexed { index, _ -> index != position }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RateItemSelectMediaBinding> {
        return BaseViewHolder(RateItemSelectMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RateItemSelectMediaBinding>, position: Int) {
        val binding = holder.binding
        when (val item = items[position]) {
            is ItemMedia.Image -> {
                binding.imgMedia.setImageURI(item.uri)
                binding.imgRemoveMedia.isVisible = true
                // The position is read at click time, not at bind time, so it is still right after
                // earlier removals shift the list.
                binding.imgRemoveMedia.setOnClickListener { removeAt(holder.bindingAdapterPosition) }
                // Clears a click listener that a recycled Add holder may still carry.
                binding.cvMedia.setOnClickListener(null)
            }
            ItemMedia.Add -> {
                binding.imgMedia.setImageResource(android.R.drawable.ic_input_add)
                binding.imgRemoveMedia.isVisible = false
                binding.cvMedia.setOnClickListener { onAddClick() }
            }
        }
    }

    companion object {
        /** What tells two media items apart: a photo by its uri. */
        @JvmStatic
        fun mediaKey(item: ItemMedia): Any = when (item) {
            is ItemMedia.Image -> item.uri
            // Add maps to itself, so the key never equals a uri.
            ItemMedia.Add -> ItemMedia.Add
        }
    }
}
