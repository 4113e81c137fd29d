/*
 * Shows a list of answers, each row with a title, an optional description and a selection
 * indicator that is flipped by tapping it. setData replaces the list and redraws every row. A tap
 * on the indicator toggles that model's isSelected flag, rebinds the row, then runs the callback
 * given to setOnItemSelected. Selecting never clears other rows, so several answers can be
 * selected at once, and getSelectedAnswers reads them back by filtering the flags. The row layout
 * comes from the global template config, which must be a VslTemplate3Config whenever a row is
 * inflated.
 */
package com.velririo.tutorial.vsltemplate3.question.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velririo.tutorial.R
import com.velririo.tutorial.vsltemplate3.VslTemplate3Config
import com.velririo.tutorial.vsltemplate3.VslTemplate3FirstOpenSDK
import com.velririo.tutorial.vsltemplate3.model.VslTemplate3AnswerModel

class VslTemplate3QuestionAdapter : RecyclerView.Adapter<VslTemplate3QuestionAdapter.ItemQuestionViewHolder>() {
    /**
     * Selection state is kept on the model items themselves, not in the adapter, so selectAnswer
     * and getSelectedAnswers both work through this list.
     */
    private val listAnswer = mutableListOf<VslTemplate3AnswerModel>()

    private var onItemSelected: (() -> Unit)? = null

    inner class ItemQuestionViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        init {
            // error() throws IllegalStateException while the row is being created, so a layout
            // missing a required id fails at once. The description view is optional and is not
            // checked.
            if (view.findViewById<View>(R.id.titleAnswerItem) == null) error("Require id titleAnswerItem as TextView for item_answer.xml")
            if (view.findViewById<View>(R.id.checkboxAnswerItem) == null) error("Require id checkboxAnswerItem as CheckBox || ImageView for item_answer.xml")
        }

        /**
         * These getters call findViewById on every access instead of caching the view.
         */
        private val title: TextView
            get() = view.findViewById<TextView>(R.id.titleAnswerItem)!!

        private val description: TextView?
            get() = view.findViewById(R.id.descriptionAnswerItem)

        private val checkbox: View
            get() = view.findViewById<View>(R.id.checkboxAnswerItem)!!

        fun onBind(position: Int) {
            val item = listAnswer[position]
            title.text = itemView.context.getString(item.title)
            val it = item.description
            // description is an optional string resource id, so a null id leaves strDescription
            // null.
            val strDescription: String? = it?.let { itDescription -> itemView.context.getString(itDescription) }
            // The safe call lets layouts without a description view skip this step.
            description?.text = strDescription

            // Toggle view state - supports CheckBox, ImageView, and any other View
            updateViewSelection(checkbox, item.isSelected)

            // Only the indicator view is clickable, not the whole row. Each bind sets a new
            // listener, which replaces the one left on a recycled view.
            checkbox.setOnClickListener {
                selectAnswer(position)
                onItemSelected?.invoke()
            }
        }
    }

    /**
     * The same two drawables are used for each kind of view. A CheckBox uses its checked state, an
     * ImageView swaps its image, and any other view swaps its background.
     */
    private fun updateViewSelection(view: View, isSelected: Boolean) {
        when (view) {
            is CheckBox -> view.isChecked = isSelected
            is ImageView -> {
                view.setImageDrawable(
                    ContextCompat.getDrawable(
                        view.context,
                        if (isSelected) {
                            R.drawable.fo_ic_answer_selected
                        } else {
                            R.drawable.fo_ic_answer_unselected
                        },
                    ),
                )
            }
            else -> {
                // For other views, set background
                view.background = ContextCompat.getDrawable(
                    view.context,
                    if (isSelected) {
                        R.drawable.fo_ic_answer_selected
                    } else {
                        R.drawable.fo_ic_answer_unselected
                    },
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemQuestionViewHolder {
        // This is an unchecked cast. It throws ClassCastException if the global config is some
        // other template's config.
        val config = VslTemplate3FirstOpenSDK.configTemplate as VslTemplate3Config
        val itemLayoutId = config.questionConfig.itemLayoutId
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ItemQuestionViewHolder(LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false))
    }

    override fun getItemCount(): Int {
        return listAnswer.size
    }

    override fun onBindViewHolder(holder: ItemQuestionViewHolder, position: Int) {
        holder.onBind(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(answers: List<VslTemplate3AnswerModel>) {
        listAnswer.clear()
        listAnswer.addAll(answers)
        // The whole list is refreshed, and the lint warning about this is suppressed.
        notifyDataSetChanged()
    }

    fun setOnItemSelected(onItemSelected: (() -> Unit)? = null) {
        this.onItemSelected = onItemSelected
    }

    /**
     * Toggling means a tap on a selected row deselects it. Only this row is refreshed.
     */
    private fun selectAnswer(position: Int) {
        val event = listAnswer[position]
        event.isSelected = !event.isSelected
        notifyItemChanged(position)
    }

    fun getSelectedAnswers(): List<VslTemplate3AnswerModel> {
        // The result keeps list order and is empty when nothing is selected.
        return listAnswer.filter { it.isSelected }
    }
}
