/*
 * Shows a satisfaction prompt and reports a RateResult to the listener set by the host. Satisfied
 * hands the listener to a lazily created RateAppDialog and closes the sheet. Unsatisfied launches
 * the feedback activity and maps its result code. The close icon and cancellation report NotRate
 * from the sheet.
 */
package com.elrino.rates

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import com.elrino.rates.base.BaseBottomSheet
import com.elrino.rates.databinding.RateBottomSheetChooseRateBinding
import com.elrino.rates.feedback.FeedbackActivity
import com.elrino.rates.launcher.RequestForResultManager
import com.elrino.rates.model.RatePoint
import com.elrino.rates.model.RateResult

/**
 * Asks whether the user is satisfied: yes opens the rate dialog, no the feedback screen; closing
 * the sheet gives NotRate(BOTTOM_SHEET).
 */
class ChooseRateBottomSheet : BaseBottomSheet<RateBottomSheetChooseRateBinding>() {
    private val rateAppDialog: RateAppDialog by lazy(::createDefault)
    private val feedbackRequest = RequestForResultManager(this)
    /**
     * Defaults to a no-op, so results are dropped until setOnRateResultListener is called.
     */
    private var onRateResultListener: (RateResult) -> Unit = {}

    fun setOnRateResultListener(listener: (RateResult) -> Unit) {
        onRateResultListener = listener
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): RateBottomSheetChooseRateBinding =
        RateBottomSheetChooseRateBinding.inflate(ModuleRate.localizedInflater(layoutInflater))

    override fun updateUI() {
        // The animation file may be absent; the sheet then shows no animation.
        binding.lavCanRate.setFailureListener { }
        binding.lavCanRate.setAnimation(ModuleRate.ratePopupResources.getEmotionResource(0))
        binding.lavCanRate.playAnimation()
        // dismissAllowingStateLoss does not trigger onCancel, so this line is the only report on
        // the close-icon path.
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
            onRateResultListener(RateResult.NotRate(RatePoint.BOTTOM_SHEET))
        }
        binding.btnSatisfied.setOnClickListener { onRateResult(true, this) }
        binding.btnUnsatisfied.setOnClickListener { onRateResult(false, this) }
    }

    /**
     * A back press or outside tap cancels the sheet, and this reports NotRate(BOTTOM_SHEET) for
     * that path.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onRateResultListener(RateResult.NotRate(RatePoint.BOTTOM_SHEET))
    }

    companion object {
        @JvmStatic
        fun createDefault(): RateAppDialog = RateAppDialog()

        /** The user's answer: satisfied shows the rate dialog, unsatisfied the feedback screen. */
        @JvmStatic
        fun onRateResult(satisfied: Boolean, sheet: ChooseRateBottomSheet) {
            // The listener is read at tap time, so a listener set afterwards reaches neither the
            // rate dialog nor the feedback callback.
            val listener = sheet.onRateResultListener
            if (satisfied) {
                val dialog = sheet.rateAppDialog
                dialog.setOnRateResultListener { _, result -> listener(result) }
                // The dialog goes on the parent fragment manager, not the sheet's own, so it stays
                // on screen when the sheet is dismissed on the next line.
                dialog.show(sheet.parentFragmentManager, RateAppDialog.TAG)
                sheet.dismissAllowingStateLoss()
            } else {
                // The sheet stays open while feedback runs and is dismissed only when the result
                // arrives. RESULT_OK reports RateSuccess(FEEDBACK), and any other code reports
                // NotRate(FEEDBACK).
                sheet.feedbackRequest.launch(FeedbackActivity.newIntent(sheet.requireContext())) { result ->
                    sheet.dismissAllowingStateLoss()
                    listener(
                        if (result.resultCode == Activity.RESULT_OK) RateResult.RateSuccess(RatePoint.FEEDBACK)
                        else RateResult.NotRate(RatePoint.FEEDBACK)
                    )
                }
            }
        }
    }
}
