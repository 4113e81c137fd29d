/*
 * Shows language choices as recycler rows, inflating a row layout taken from the SDK's config
 * template and filling each row with its name and optional flag. Binding calls the superclass bind
 * first and then fills the title and flag. updateViewSelection draws the selected state in a way
 * that depends on the concrete type of the checkbox view. LanguageVH checks at construction that
 * the inflated layout contains the three required ids, so a wrong layout fails when the row is
 * created rather than later during binding.
 */
package com.velririo.tutorial.vsltemplate2.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velririo.tutorial.R
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageAdapter
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageViewHolder
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.model.VslTemplate2LanguageModel

class VslTemplate2LanguageAdapter :
    FOCoreLanguageAdapter<VslTemplate2LanguageModel, VslTemplate2LanguageAdapter.LanguageVH>() {

    override fun onBindViewHolder(holder: LanguageVH, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.title.text = items[position].languageName
        holder.flag.setImageDrawable(
            items[position].flag?.let {
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    it
                )
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageVH {
        // The layout comes from global config, so any custom row layout must contain the three ids
        // that LanguageVH checks.
        val layoutId = VslTemplate2FirstOpenSDK.configTemplate.languageConfig.itemLayoutId
        val view =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return LanguageVH(view)
    }

    override fun updateViewSelection(holder: LanguageVH, isSelected: Boolean, position: Int) {
        // A CheckBox toggles its checked state, an ImageView swaps its image, and any other view
        // gets the selected or unselected drawable as its background.
        when (val checkbox = holder.checkbox) {
            is CheckBox -> checkbox.isChecked = isSelected
            is ImageView -> checkbox.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (isSelected) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                )
            )

            else -> checkbox.background =
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (isSelected) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                )
        }
    }

    inner class LanguageVH(private val view: View) : FOCoreLanguageViewHolder(view) {
        // The item layout must provide all three views; fail early otherwise.
        init {
            if (view.findViewById<View?>(R.id.checkboxLanguageItem) == null) {
                error("Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml")
            }

            if (view.findViewById<View?>(R.id.titleLanguageItem) == null) {
                error("Require id titleLanguageItem as TextView for item_language.xml")
            }

            if (view.findViewById<View?>(R.id.flagLanguageItem) == null) {
                error("Require id flagLanguageItem as ImageView for item_language.xml")
            }
        }

        /**
         * These getters look up the view on every access instead of caching it; the non-null
         * assertions rely on the init checks above.
         */
        val checkbox: View get() = view.findViewById<View>(R.id.checkboxLanguageItem)!!
        val flag: ImageView get() = view.findViewById<ImageView>(R.id.flagLanguageItem)!!
        val title: TextView get() = view.findViewById<TextView>(R.id.titleLanguageItem)!!
    }
}
