/*
 * The popup reads the chosen rating from RatingAdapter and redraws the title, message, emotion and
 * button text on each change. The Rate button goes either to ModuleRate.requestStoreReview or to
 * FeedbackActivity through RequestForResultManager. Every outcome (the close button, a cancel, the
 * store result, the feedback result) passes through dispatch, which dismisses the dialog before
 * calling the listener from setOnRateResultListener. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.elrino.rates

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.rates.adapter.RatingAdapter
import com.elrino.rates.databinding.RateDialogRateAppBinding
import com.elrino.rates.feedback.FeedbackActivity
import com.elrino.rates.launcher.RequestForResultManager
import com.elrino.rates.model.RatePoint
import com.elrino.rates.model.RateResult

/**
 * The rate popup: five stars, an emotion and a text for the chosen rating. Four or five stars go
 * to the store review, fewer to the feedback screen; closing it gives NotRate(RATE_POPUP).
 */
class RateAppDialog : AppCompatDialogFragment() {
    private var _binding: RateDialogRateAppBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view code must run only inside
     * that span.
     */
    private val binding get() = _binding!!

    /**
     * Lives as long as this dialog instance, so a rating chosen before the view is destroyed and
     * recreated is still there when onViewCreated reattaches it.
     */
    private val ratingAdapter: RatingAdapter by lazy(::createDefault)
    /**
     * Built as a field because it registers for activity results in its constructor, which must
     * happen before the fragment starts.
     */
    private val feedbackRequest = RequestForResultManager(this)
    /**
     * A plain field, not saved state: if the dialog is recreated by the system, results reach this
     * no-op until a listener is set again.
     */
    private var onRateResultListener: (RateAppDialog, RateResult) -> Unit = { _, _ -> }

    fun setOnRateResultListener(listener: (RateAppDialog, RateResult) -> Unit) {
        onRateResultListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog object is created, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.RateDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the module locale, so the texts follow ModuleRate.setLocale rather than
        // the device language.
        _binding = RateDialogRateAppBinding.inflate(ModuleRate.localizedInflater(inflater), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window lets only the layout's own background show, at full width and
        // content height.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ModuleRate.trackEventActions.popupRateView()
        // The emotion files may be absent; the popup then simply shows no animation.
        binding.lavSmile.setFailureListener { }
        binding.rcvRating.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcvRating.adapter = ratingAdapter
        ratingAdapter.setOnRatingChangeListener { rating -> updateUI(rating) }
        binding.btnDismiss.setOnClickListener {
            ModuleRate.trackEventActions.popupRateClickClose()
            dispatch(RateResult.NotRate(RatePoint.RATE_POPUP))
        }
        binding.btnRate.setOnClickListener { onRateClick() }
        // Draws the state for the adapter's current rating before any tap.
        updateUI(ratingAdapter.getRating())
    }

    /**
     * Runs on every rating change; for example, rating 3 shows the feedback button text and rating
     * 4 shows the store button text.
     */
    private fun updateUI(rating: Int) {
        val resources = ModuleRate.ratePopupResources
        binding.tvTitle.setText(resources.getTitleResource(rating))
        binding.tvMessage.setText(resources.getDescriptionResource(rating))
        binding.lavSmile.setAnimation(resources.getEmotionResource(rating))
        binding.lavSmile.playAnimation()
        // The hint at the fifth star shows only while nothing is chosen.
        binding.ivBestWay.isVisible = rating == 0
        binding.tvBest.isVisible = rating == 0
        // Rating 0 means nothing is chosen yet, so Rate stays disabled until a star is tapped.
        binding.btnRate.isEnabled = rating > 0
        binding.btnRate.setText(
            if (rating >= STORE_RATING) resources.rateButton.buttonRateOnGoogleRes
            else resources.rateButton.buttonRateOnFeedbackRes
        )
    }

    private fun onRateClick() {
        val rating = ratingAdapter.getRating()
        ModuleRate.trackEventActions.popupRateClickButton(rating)
        // With STORE_RATING at 4, ratings 4 and 5 go to the store, and 1 to 3 go to feedback.
        if (rating >= STORE_RATING) {
            ModuleRate.requestStoreReview(requireActivity(), RatePoint.RATE_POPUP) { result -> dispatch(result) }
        } else {
            // RESULT_OK from FeedbackActivity means the mail was handed to a mail app; any other
            // code, such as a back press, becomes NotRate(FEEDBACK), which ModuleRate.deliver
            // treats as complete, not as a dismissal.
            feedbackRequest.launch(FeedbackActivity.newIntent(requireContext())) { result ->
                dispatch(
                    if (result.resultCode == Activity.RESULT_OK) RateResult.RateSuccess(RatePoint.FEEDBACK)
                    else RateResult.NotRate(RatePoint.FEEDBACK)
                )
            }
        }
    }

    /**
     * Back press or a tap outside counts the same as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dispatch(RateResult.NotRate(RatePoint.RATE_POPUP))
    }

    private fun dispatch(result: RateResult) {
        onRateResult(onRateResultListener, this, result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view.
        _binding = null
    }

    companion object {
        const val TAG = "RateAppDialog"
        private const val STORE_RATING = 4

        @JvmStatic
        fun createDefault(): RatingAdapter = RatingAdapter()

        /** Closes the popup, then hands [result] to [listener], a (RateAppDialog, RateResult) callback. */
        @JvmStatic
        fun onRateResult(listener: Function2<*, *, *>, dialog: RateAppDialog, result: RateResult) {
            // Allows state loss because the store review and feedback results arrive
            // asynchronously, possibly after the state was saved, where a plain dismiss would
            // throw.
            dialog.dismissAllowingStateLoss()
            // The cast is unchecked; a listener of any other shape fails only when invoked.
            @Suppress("UNCHECKED_CAST")
            (listener as (RateAppDialog, RateResult) -> Unit).invoke(dialog, result)
        }
    }
}
