/*
 * The topic list is replaced, not mutated: onSuggestionClick copies the tapped item with its flag
 * flipped, refreshes that one row and then tells the listener. getSelectedItems reads the current
 * flags, and FeedbackActivity does so at submit time.
 */
package com.elrino.rates.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.rates.base.BaseViewHolder
import com.elrino.rates.databinding.RateItemSuggestionBinding
import com.elrino.rates.model.ItemSuggestion

/** The ready-made feedback topics; a tap selects or unselects one. */
class SuggestionAdapter : RecyclerView.Adapter<BaseViewHolder<RateItemSuggestionBinding>>() {
    private var items: List<ItemSuggestion> = emptyList()
    /**
     * The default listener does nothing until setOnSuggestionChangeListener replaces it.
     */
    private var onSuggestionChange: (ItemSuggestion, Int) -> Unit = ::b

    fun setItems(value: List<ItemSuggestion>) {
        // Replacing the list discards any selections made so far.
        items = value
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<ItemSuggestion> = items.filter { it.isSelected }

    fun setOnSuggestionChangeListener(onSuggestionChange: (ItemSuggestion, Int) -> Unit) {
        this.onSuggestionChange = onSuggestionChange
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RateItemSuggestionBinding> {
        return BaseViewHolder(RateItemSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RateItemSuggestionBinding>, position: Int) {
        val item = items[position]
        val textView = holder.binding.tvSuggestion
        textView.text = item.label.getBy(textView.context)
        // The view's selected state lets its selector background show the chosen look.
        textView.isSelected = item.isSelected
        // The bound position stays valid because the list size changes only in setItems, which
        // rebinds every row.
        textView.setOnClickListener { onSuggestionClick(this, position, it) }
    }

    companion object {
        /** The default change listener: nothing is told until a listener is set. */
        @JvmStatic
        fun b(item: ItemSuggestion, position: Int) = Unit

        /** The click on the topic at [position]: flips its selection. */
        @JvmStatic
        fun onSuggestionClick(adapter: SuggestionAdapter, position: Int, view: View) {
            val item = adapter.items[position]
            // Data classes are immutable, so the flip is a copy that replaces the old item at the
            // same index.
            val changed = item.copy(isSelected = !item.isSelected)
            adapter.items = adapter.items.mapIndexed { index, old -> if (index == position) changed else old }
            // Only the tapped row is rebound, which redraws its selected state.
            adapter.notifyItemChanged(position)
            adapter.onSuggestionChange(changed, position)
        }
    }
}
