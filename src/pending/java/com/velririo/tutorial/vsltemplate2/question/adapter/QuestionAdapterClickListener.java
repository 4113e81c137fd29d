/*
 * Serves as one click listener for several list and indicator owners, each click forwarding the
 * stored owner, the stored position and the clicked view. kind picks which type the owner Object
 * is cast to, so the owner passed to the constructor must match it or onClick throws
 * ClassCastException.
 */
package com.velririo.tutorial.vsltemplate2.question.adapter;

import android.view.View;

import com.elrino.rates.adapter.RatingAdapter;
import com.elrino.rates.feedback.adapter.SuggestionAdapter;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageAdapter;
import com.velririo.tutorial.vsltemplate3.question.adapter.VslTemplate3QuestionAdapter;

import indicator.DotsPager;

// Shared click listener; kind selects which owner handles the click at position.
public final class QuestionAdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;

    public QuestionAdapterClickListener(Object owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object owner = this.owner;
        // Kinds 0 to 4 go to static handlers on the two question adapters, the language adapter,
        // the rating adapter and the suggestion adapter, in that order; any other kind is treated
        // as a dots indicator.
        switch (kind) {
            case 0:
                VslTemplate2QuestionAdapter.ItemQuestionViewHolder.onAnswerClick((VslTemplate2QuestionAdapter)owner, position, view);
                break;
            case 1:
                VslTemplate3QuestionAdapter.ItemQuestionViewHolder.onAnswerClicked((VslTemplate3QuestionAdapter)owner, position, view);
                break;
            case 2:
                FOCoreLanguageAdapter.onLanguageClicked((FOCoreLanguageAdapter)owner, position, view);
                break;
            case 3:
                RatingAdapter.onRateClick((RatingAdapter)owner, position, view);
                break;
            case 4:
                SuggestionAdapter.onSuggestionClick((SuggestionAdapter)owner, position, view);
                break;
            default:
                DotsIndicator dotsIndicator = (DotsIndicator)owner;
                int indicatorConstant = DotsIndicator.n;
                dotsIndicator.getClass();
                // Clicks change the page only when the indicator allows it; the pager count bounds
                // the position, so with three pages position 3 is ignored, and with no pager the
                // count is 0 and no non-negative position moves anything.
                if (dotsIndicator.getDotsClickable()) {
                    DotsPager pager = dotsIndicator.getPager();
                    int count = pager != null ? pager.getCount() : 0;
                    if (position < count) {
                        DotsPager pager2 = dotsIndicator.getPager();
                        pager2.getClass();
                        pager2.setCurrentItem(position);
                    }
                }
                break;
        }
    }
}
