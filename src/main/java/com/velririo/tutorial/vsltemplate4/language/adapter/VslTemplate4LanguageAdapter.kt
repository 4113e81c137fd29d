/*
 * Shows language rows, each with a title, an optional flag and a selection indicator, in a list
 * adapter built on FOCoreLanguageAdapter. The remote config flag enableBtnLfo is read once at
 * construction. When that flag is off, the adapter shows a hand-pointer animation on the second
 * row and displays no row as selected. onItemSelected turns the pointer off, after which
 * updateViewSelection draws the real selection state.
 */
package com.velririo.tutorial.vsltemplate4.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.velririo.tutorial.R
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageAdapter
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageViewHolder
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.model.VslTemplate4LanguageModel

class VslTemplate4LanguageAdapter(isEnableShowPointer: Boolean = true) :
    FOCoreLanguageAdapter<VslTemplate4LanguageModel, VslTemplate4LanguageAdapter.LanguageVH>() {
    /**
     * This is the inverse of enableBtnLfo and stays fixed for the adapter's lifetime.
     */
    private val isForceSelectLanguageAtFirstTime: Boolean
    /**
     * This starts true only when enableBtnLfo is off and the caller allows a pointer; only
     * onItemSelected changes it, and only to false.
     */
    private var showPointer: Boolean

    init {
        val enableBtnLfo = vslTemplate4RemoteConfig.enableBtnLfo
        isForceSelectLanguageAtFirstTime = !enableBtnLfo
        showPointer = !enableBtnLfo && isEnableShowPointer
    }

    inner class LanguageVH(private val view: View) : FOCoreLanguageViewHolder(view) {
        init {
            // A layout without this id fails here with an IllegalArgumentException when the holder
            // is created. lottieHandPoint is not checked, so a layout missing it throws a
            // NullPointerException later, in getHandPointer.
            requireNotNull(view.findViewById<View>(R.id.checkboxLanguageItem)) {
                "Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml"
            }
            requireNotNull(view.findViewById<View>(R.id.titleLanguageItem)) {
                "Require id titleLanguageItem as TextView for item_language.xml"
            }
            requireNotNull(view.findViewById<View>(R.id.flagLanguageItem)) {
                "Require id flagLanguageItem as ImageView for item_language.xml"
            }
        }

        fun getCheckbox(): View {
            return view.findViewById<View>(R.id.checkboxLanguageItem)!!
        }

        fun getTitle(): TextView {
            return view.findViewById<TextView>(R.id.titleLanguageItem)!!
        }

        fun getFlag(): ImageView {
            return view.findViewById<ImageView>(R.id.flagLanguageItem)!!
        }

        fun getHandPointer(): LottieAnimationView {
            return view.findViewById<LottieAnimationView>(R.id.lottieHandPoint)!!
        }
    }

    override fun onBindViewHolder(holder: LanguageVH, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.getTitle().text = items[position].languageName
        // A null flag passes null, which clears any image left on a recycled holder.
        holder.getFlag().setImageDrawable(
            items[position].flag?.let {
                ContextCompat.getDrawable(holder.itemView.context, it)
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageVH {
        // The layout comes from the SDK config rather than a fixed resource, which is why
        // LanguageVH validates its ids.
        val itemLayoutId = VslTemplate4FirstOpenSDK.configTemplate.languageConfig.itemLayoutId
        return LanguageVH(
            LayoutInflater.from(parent.context).inflate(
                itemLayoutId,
                parent,
                false
            )
        )
    }

    override fun onItemSelected() {
        showPointer = false
    }

    override fun updateViewSelection(holder: LanguageVH, isSelected: Boolean, position: Int) {
        // With enableBtnLfo off and isEnableShowPointer true, the row at position 1 gets VISIBLE
        // and every other row gets GONE until an item is selected.
        holder.getHandPointer().visibility =
            if (showPointer && isForceSelectLanguageAtFirstTime && position == 1) View.VISIBLE else View.GONE

        // While the pointer shows, every row renders as unselected, even one whose isSelected is
        // true.
        when (val checkboxView = holder.getCheckbox()) {
            is CheckBox -> {
                checkboxView.isChecked = isSelected && !showPointer
            }

            is ImageView -> {
                checkboxView.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        if (isSelected && !showPointer) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                    )
                )
            }

            else -> {
                // Any view that is neither a CheckBox nor an ImageView gets the drawable as its
                // background.
                checkboxView.setBackground(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        if (isSelected && !showPointer) R.drawable.fo_ic_language_selected else R.drawable.fo_ic_language_unselect
                    )
                )
            }
        }
    }
}
