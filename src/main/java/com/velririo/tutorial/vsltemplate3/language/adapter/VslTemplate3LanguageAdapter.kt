package com.velririo.tutorial.vsltemplate3.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.velririo.tutorial.R
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageAdapter
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageViewHolder
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.model.VslTemplate3LanguageModel

import androidx.core.content.ContextCompat


/**
 * Binds language entries into the item layout chosen by the language config. How selection is
 * shown depends on which view type carries the checkbox id.
 */
class VslTemplate3LanguageAdapter : FOCoreLanguageAdapter<VslTemplate3LanguageModel, VslTemplate3LanguageAdapter.LanguageVH>() {
    /**
     * ViewHolder for languages
     *
     * @property view the view
     */
    inner class LanguageVH(private val view: View) : FOCoreLanguageViewHolder(view) {
        /**
         * Typed as View because the id may be a CheckBox, an ImageView or any other view;
         * updateViewSelection branches on the actual type.
         */
        fun getCheckbox(): View = view.findViewById<View>(R.id.checkboxLanguageItem)!!
        fun getTitle(): TextView = view.findViewById<TextView>(R.id.titleLanguageItem)!!
        fun getFlag(): ImageView = view.findViewById<ImageView>(R.id.flagLanguageItem)!!
        /**
         * Throws IllegalStateException when the configured layout lacks any of the three required
         * ids, so a wrong layout fails at inflation rather than at bind.
         */
        init {
            if (view.findViewById<View>(R.id.checkboxLanguageItem) == null) {
                error("Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml")
            }
            if (view.findViewById<View>(R.id.titleLanguageItem) == null) {
                error("Require id titleLanguageItem as TextView for item_language.xml")
            }
            if (view.findViewById<View>(R.id.flagLanguageItem) == null) {
                error("Require id flagLanguageItem as ImageView for item_language.xml")
            }
        }
    }

    /**
     * On bind view holder
     *
     * @param holder the view holder
     * @param position the position
     */
    override fun onBindViewHolder(holder: LanguageVH, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.getTitle().text = items[position].languageName
        // A null flag passes null, clearing any image left on a recycled holder.
        holder.getFlag().setImageDrawable(items[position].flag?.let { ContextCompat.getDrawable(holder.itemView.context, it) })
    }

    /**
     * On create view holder
     *
     * @param parent the parent view group
     * @param viewType the view type
     * @return LanguageVH
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageVH {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return LanguageVH(LayoutInflater.from(parent.context).inflate(
            VslTemplate3FirstOpenSDK.configTemplate.languageConfig.itemLayoutId,
            parent,
            false
        ))
    }

    /**
     * Update view selection
     *
     * @param holder the view holder
     * @param isSelected the selected flag
     * @param position the position
     */
    override fun updateViewSelection(holder: LanguageVH, isSelected: Boolean, position: Int) {
        val checkboxView = holder.getCheckbox()
        when (checkboxView) {
            is CheckBox -> {
                checkboxView.isChecked = isSelected
            }
            is ImageView -> {
                checkboxView.setImageDrawable(
                    ContextCompat.getDrawable(holder.itemView.context,
                    if (isSelected) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                ))
            }
            else -> {
                // Views that are neither CheckBox nor ImageView show the state through their
                // background.
                checkboxView.background = ContextCompat.getDrawable(holder.itemView.context,
                    if (isSelected) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                )
            }
        }
    }
}
