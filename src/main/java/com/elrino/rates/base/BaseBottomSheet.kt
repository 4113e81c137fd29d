/*
 * Base for bottom-sheet dialogs built on a view binding. Subclasses supply inflateBinding and
 * updateUI: onCreateView sets binding, then onViewCreated calls updateUI, so binding is usable
 * there but not before onCreateView. The sheet gets a custom style and a transparent window, and
 * it opens fully expanded. show falls back to a state-loss-tolerant commit, while showMessage and
 * track delegate to the host activity or to Analytics.
 */
package com.elrino.rates.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.elrino.rates.analytics.Analytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet<T : ViewBinding> : BottomSheetDialogFragment() {
    lateinit var binding: T
        private set

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog builds the dialog, so the new dialog picks
        // it up.
        setStyle(STYLE_NORMAL, com.elrino.rates.R.style.BottomSheetDialogStyle)
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setOnShowListener {
            // The sheet is found by the Material design_bottom_sheet id, and expansion is posted
            // until after layout. If the view is missing or is not a FrameLayout, the sheet keeps
            // its default state.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.post {
                // expand the sheet fully once it is laid out
                if (bottomSheet is FrameLayout) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    abstract fun inflateBinding(layoutInflater: LayoutInflater): T

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's layoutInflater property rather than the inflater argument,
        // and attaches to no parent.
        binding = inflateBinding(layoutInflater)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUI()
    }

    abstract fun updateUI()

    fun show(fm: FragmentManager) {
        // Uses the subclass's canonical name as the tag, so sheets of the same class share a tag.
        show(fm, this.javaClass.canonicalName)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: Exception) {
            // If the normal show throws, the sheet is added with commitAllowingStateLoss, which
            // accepts that the transaction may be lost on state restore.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }

    fun showMessage(message: String) {
        val activity = activity
        // A BindingActivity host shows the message its own way; any other host gets a short Toast.
        if (activity is BindingActivity<*>) {
            activity.showMessage(message)
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun track(eventName: String, vararg param: Pair<String, Any?>) {
        Analytics.track(eventName, *param)
    }

    fun track(eventName: String, params: HashMap<String, Any?>) {
        Analytics.track(eventName, params)
    }

    fun track(eventName: String) {
        Analytics.track(eventName)
    }

}
