/*
 * Shows answer options in a RecyclerView and lets the user toggle each one on or off. setData
 * fills the adapter's own list, onCreateViewHolder inflates the item layout named in the SDK
 * config, and onBind draws the title, the optional description and the selection indicator.
 * Tapping the indicator flips the model's isSelected flag, redraws that row and fires the optional
 * callback. getSelectedAnswers then filters the same list, so the selection lives only in the
 * models.
 */
package com.velririo.tutorial.vsltemplate2.question.adapter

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
import com.velririo.tutorial.vsltemplate2.VslTemplate2Config
import com.velririo.tutorial.vsltemplate2.VslTemplate2FirstOpenSDK
import com.velririo.tutorial.vsltemplate2.model.VslTemplate2AnswerModel

class VslTemplate2QuestionAdapter : RecyclerView.Adapter<VslTemplate2QuestionAdapter.ItemQuestionViewHolder>() {

    /**
     * Takes no arguments, so the receiver reads the current selection through getSelectedAnswers.
     */
    private var onItemSelected: (() -> Unit)? = null

    private val listAnswer = mutableListOf<VslTemplate2AnswerModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(answers: List<VslTemplate2AnswerModel>) {
        // Only the references are copied, so toggling here also changes the caller's model
        // objects.
        this.listAnswer.clear()
        this.listAnswer.addAll(answers)
        notifyDataSetChanged()
    }

    fun getSelectedAnswers(): List<VslTemplate2AnswerModel> {
        return listAnswer.filter { answer -> answer.isSelected }
    }

    override fun getItemCount(): Int = listAnswer.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemQuestionViewHolder {
        // The cast throws ClassCastException unless configTemplate holds a VslTemplate2Config when
        // the first row is created.
        val layoutId = (VslTemplate2FirstOpenSDK.configTemplate as VslTemplate2Config)
            .questionConfig
            .itemLayoutId
        val itemView = LayoutInflater.from(parent.context).inflate(
            layoutId,
            parent,
            false,
        )
        return ItemQuestionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemQuestionViewHolder, position: Int) {
        holder.onBind(position)
    }

    private fun selectAnswer(position: Int) {
        // This is a toggle with no limit on how many answers are selected. For example, tapping
        // rows 0, 2 and 0 again leaves only row 2 selected.
        listAnswer[position].isSelected = !listAnswer[position].isSelected
        notifyItemChanged(position)
    }

    private fun updateViewSelection(view: View, isSelected: Boolean) {
        // A CheckBox is not an ImageView, so the branch order is safe, and any other view type
        // shows the state through its background.
        when (view) {
            is CheckBox -> view.isChecked = isSelected
            is ImageView -> view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    if (isSelected) R.drawable.fo_ic_answer_selected else R.drawable.fo_ic_answer_unselected,
                )
            )

            else -> view.background = ContextCompat.getDrawable(
                view.context,
                if (isSelected) R.drawable.fo_ic_answer_selected else R.drawable.fo_ic_answer_unselected,
            )
        }
    }

    fun setOnItemSelected(listener: (() -> Unit)? = null) {
        this.onItemSelected = listener
    }

    inner class ItemQuestionViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        // The custom item layout must provide the title and checkbox views
        init {
            // Missing required ids fail here with IllegalStateException, so the later !! lookups
            // cannot hit null.
            view.findViewById<View>(R.id.titleAnswerItem)
                ?: run { error("Require id titleAnswerItem as TextView for item_answer.xml") }

            view.findViewById<View>(R.id.checkboxAnswerItem)
                ?: run { error("Require id checkboxAnswerItem as CheckBox || ImageView for item_answer.xml") }
        }

        private fun getTitle(): TextView {
            return view.findViewById<TextView>(R.id.titleAnswerItem)!!
        }

        private fun getDescription(): TextView? {
            // The layout may leave out this view, so the call returns null and the description is
            // skipped.
            return view.findViewById(R.id.descriptionAnswerItem)
        }

        private fun getCheckbox(): View {
            return view.findViewById<View>(R.id.checkboxAnswerItem)!!
        }

        fun onBind(position: Int) {
            val item = listAnswer[position]
            getTitle().text = itemView.context.getString(item.title)
            // A null description resource sets null text, which clears any text left over from a
            // recycled row.
            val description = item.description?.let { itemView.context.getString(it) }
            getDescription()?.text = description
            updateViewSelection(getCheckbox(), item.isSelected)
            // The listener captures the position at bind time and is set again on every bind, so a
            // recycled holder toggles its current row.
            getCheckbox().setOnClickListener { onAnswerClick(position, it) }
        }

        private fun onAnswerClick(position: Int, view: View) {
            selectAnswer(position)
            onItemSelected?.invoke()
        }
    }
}
