/*
 * Drives a row of five rating stars in a RecyclerView, with one Boolean per star. A tap on a star,
 * routed through the companion's onRateClick, or a call to setRate replaces the list so that a
 * prefix of stars is true. The listener then gets the true count, and every row is rebound. Until
 * a listener is set, ratingLabel receives the count and does nothing.
 */
package com.elrino.rates.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.rates.R
import com.elrino.rates.base.BaseViewHolder
import com.elrino.rates.databinding.RateItemRatingBinding

class RatingAdapter : RecyclerView.Adapter<BaseViewHolder<RateItemRatingBinding>>() {
    private var onRatingChange: (Int) -> Unit = ::ratingLabel
    private var items: List<Boolean> = List(5) { false }


    /**
     * True when no star is selected, which makes onBindViewHolder draw every star with the
     * highlight image instead of the unfilled one.
     */
    private fun isDefault(): Boolean = items.none { it == true }

    private fun setItems(value: List<Boolean>) {
        items = value
        // The listener gets the new count before the rows are redrawn.
        onRatingChange.invoke(items.count { it == true })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun getRating() = items.count { it == true }

    override fun onBindViewHolder(holder: BaseViewHolder<RateItemRatingBinding>, position: Int) {
        val isSelect = items[position]
        holder.binding.ivRating.setImageResource(
            when {
                isDefault() -> R.drawable.ic_rate_highlight
                isSelect -> R.drawable.ic_rate_fill
                else -> R.drawable.ic_rate_un_fill
            }
        )
        holder.binding.ivRating.setOnClickListener { onRateClick(this, position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RateItemRatingBinding> {
        return BaseViewHolder(RateItemRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Tapping position 2 gives [true, true, true, false, false], a rating of 3. Tapping the same
     * star again rebuilds the same list and calls the listener again.
     */
    private fun onRateClick(position: Int) {
        setItems(items.mapIndexed { index, _ ->
            index <= position
        })
    }

    fun setOnRatingChangeListener(onRatingChange: (Int) -> Unit) {
        this.onRatingChange = onRatingChange
    }

    /**
     * Nothing happens when the count is unchanged. A rate of 0 or below clears every star, and
     * anything above 5 fills all five.
     */
    fun setRate(rate: Int) {
        if (rate != getRating()) {
            // rate is a star count, so indices below it are filled
            setItems(items.mapIndexed { index, _ ->
                index <= rate - 1
            })
        }
    }

    companion object {
        /** The default rating listener: no one is told of a change until a listener is set. */
        @JvmStatic
        fun ratingLabel(count: Int) = Unit

        /** The click on the star at [position]. */
        @JvmStatic
        fun onRateClick(adapter: RatingAdapter, position: Int, view: View) {
            adapter.onRateClick(position)
        }
    }
}
