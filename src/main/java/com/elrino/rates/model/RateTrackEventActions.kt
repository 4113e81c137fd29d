/*
 * Sends fixed-name rating and feedback events to Analytics, one method per event. Every method is
 * open, so a subclass can override or silence individual events. Default is a shared instance that
 * forwards each event unchanged.
 */
package com.elrino.rates.model

import com.elrino.rates.analytics.Analytics

open class RateTrackEventActions {
    open fun popupRateView() {
        Analytics
            .track("popup_rate_view")
    }

    open fun popupRateClickClose() {
        Analytics
            .track("popup_rate_click_x")
    }

    /**
     * The chosen rating is sent as the "star" parameter.
     */
    open fun popupRateClickButton(rate: Int) {
        Analytics
            .track("popup_rate_click_button", "star" to rate)
    }

    open fun rateSuccess() {
        Analytics
            .track("rate_success")
    }

    open fun rateGoogleView() {
        Analytics
            .track("rate_google_view")
    }

    open fun feedbackScrView() {
        Analytics
            .track("feedback_scr_view")
    }

    open fun feedbackScrClickUploadPhoto() {
        Analytics
            .track("feedback_scr_click_upload_photo")
    }

    open fun feedbackScrClickSubmit() {
        Analytics
            .track("feedback_scr_click_submit")
    }

    /**
     * The submitted feedback text is sent as the "content" parameter.
     */
    open fun feedbackSuccess(content: String) {
        Analytics
            .track("feedback_success", "content" to content)
    }

    companion object {
        /**
         * A shared instance for callers that need no custom tracking.
         */
        val Default = RateTrackEventActions()
    }
}
