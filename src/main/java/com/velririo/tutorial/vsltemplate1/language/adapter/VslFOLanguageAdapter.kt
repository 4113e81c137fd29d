/*
 * Binds language entries into list rows whose layout comes from the SDK's language config. Each
 * row shows the entry's name, its optional flag drawable and its selection state in whatever view
 * the layout supplies under the checkbox id. The holder checks once, when it is built, that all
 * three required ids exist, and its properties then look the views up again on every access. How
 * selection is shown depends on the runtime type of that view: a CheckBox is checked, an ImageView
 * gets a selected or unselected icon, and any other view gets the icon as its background.
 */
package com.velririo.tutorial.vsltemplate1.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.velririo.tutorial.R
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageAdapter
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageViewHolder
import com.velririo.tutorial.vsltemplate1.VslFirstOpenSDK
import com.velririo.tutorial.vsltemplate1.model.VslFOLanguageModel

import androidx.core.content.ContextCompat

class VslFOLanguageAdapter : FOCoreLanguageAdapter<VslFOLanguageModel, VslFOLanguageAdapter.LanguageVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageVH {
        // The layout id is read from the config each time a holder is created, not once for the
        // adapter.
        val itemLayoutId = VslFirstOpenSDK.configTemplate.languageConfig.itemLayoutId
        return LanguageVH(LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false))
    }

    override fun onBindViewHolder(holder: LanguageVH, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.title.text = items[position].languageName
        // A null flag id passes null to setImageDrawable, which clears the image so a recycled row
        // does not keep the previous language's flag.
        holder.flag.setImageDrawable(items[position].flag?.let { ContextCompat.getDrawable(holder.itemView.context, it) })
    }

    override fun updateViewSelection(holder: LanguageVH, isSelected: Boolean, position: Int) {
        // The branch is chosen by the marker view's runtime type, so a layout may use a CheckBox,
        // an ImageView or any other view for selection. The two non-CheckBox branches show the
        // same pair of icons, one as image content and the other as background.
        when (holder.checkbox) {
            is CheckBox -> {
                (holder.checkbox as CheckBox).isChecked = isSelected
            }
            is ImageView -> {
                (holder.checkbox as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        if (isSelected) {
                            R.drawable.fo_ic_language_selected
                        } else {
                            R.drawable.fo_ic_language_unselect
                        }
                    )
                )
            }
            else -> {
                // Setting the background instead of image content lets a plain View or a layout
                // act as the selection marker.
                holder.checkbox.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (isSelected) {
                        R.drawable.fo_ic_language_selected
                    } else {
                        R.drawable.fo_ic_language_unselect
                    }
                )
            }
        }
    }

    /**
     * Each missing id throws IllegalStateException at construction, so a wrong layout fails on the
     * first row created rather than later during binding.
     */
    inner class LanguageVH(private val view: View) : FOCoreLanguageViewHolder(view) {
        // The item layout must provide every view this holder looks up.
        init {
            if (view.findViewById<View>(R.id.checkboxLanguageItem) == null) {
                error("Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml")
            }

            if (view.findViewById<TextView>(R.id.titleLanguageItem) == null) {
                error("Require id titleLanguageItem as TextView for item_language.xml")
            }

            if (view.findViewById<ImageView>(R.id.flagLanguageItem) == null) {
                error("Require id flagLanguageItem as ImageView for item_language.xml")
            }
        }

        /**
         * These getters call findViewById on every access, and their non-null assertions rely on
         * the init checks having passed for this view.
         */
        val checkbox: View
            get() = view.findViewById<View>(R.id.checkboxLanguageItem)!!

        val title: TextView
            get() = view.findViewById<TextView>(R.id.titleLanguageItem)!!

        val flag: ImageView
            get() = view.findViewById<ImageView>(R.id.flagLanguageItem)!!
    }
}
