/*
 * Maps a star rating to what a rating popup shows: an animation asset path under lottie/, a title
 * string id and a description string id, plus two button label ids. The top-level class groups
 * four nested holders, all with defaults, and its three getters only delegate to the matching
 * holder. Each lookup switches on 1 to 5 and sends every other value, including 0, negatives and
 * anything above 5, to the zero slot.
 */
package com.elrino.rates

import androidx.annotation.StringRes

data class RatePopupResources(
    val rateEmotion: RateEmotion = RateEmotion(),
    val rateTitle: RateTitle = RateTitle(),
    val rateDescription: RateDescription = RateDescription(),
    val rateButton: RateButton = RateButton(),
) {
    companion object {
        /**
         * Built entirely from defaults, so it can act as a shared base that callers vary with
         * copy.
         */
        val default: RatePopupResources = RatePopupResources()
    }

    fun getEmotionResource(rating: Int): String = rateEmotion.getEmotionResource(rating)

    fun getTitleResource(rating: Int): Int = rateTitle.getTitleResource(rating)

    @StringRes
    fun getDescriptionResource(rating: Int): Int = rateDescription.getDescriptionResource(rating)

    data class RateEmotion(
        val emotion0Res: String = "lottie/rate_none.json",
        val emotion1Res: String = "lottie/rate_1_star.json",
        val emotion2Res: String = "lottie/rate_2_star.json",
        val emotion3Res: String = "lottie/rate_3_star.json",
        val emotion4Res: String = "lottie/rate_4_star.json",
        val emotion5Res: String = "lottie/rate_5_star.json",
    ) {
        // For example, rating 3 returns emotion3Res, while 0 or 6 returns emotion0Res.
        fun getEmotionResource(rating: Int): String {
            return when (rating) {
                1 -> emotion1Res
                2 -> emotion2Res
                3 -> emotion3Res
                4 -> emotion4Res
                5 -> emotion5Res
                else -> emotion0Res
            }
        }
    }

    /**
     * By default ratings 1 and 2 share one title and 3 and 4 share another, so those pairs differ
     * only when overridden.
     */
    data class RateTitle(
        val title0Res: Int = R.string.str_rate_rate_app_title,

        val title1Res: Int = R.string.str_rate_oh_no,
        val title2Res: Int = R.string.str_rate_oh_no,
        val title3Res: Int = R.string.str_rate_thank_you,
        val title4Res: Int = R.string.str_rate_thank_you,
        val title5Res: Int = R.string.str_rate_love_you_so_much,
    ) {
        fun getTitleResource(rating: Int): Int {
            return when (rating) {
                1 -> title1Res
                2 -> title2Res
                3 -> title3Res
                4 -> title4Res
                5 -> title5Res
                else -> title0Res
            }
        }
    }

    data class RateDescription(
        @StringRes val description0Res: Int = R.string.str_rate_rating_description_default,
        @StringRes val description1Res: Int = R.string.str_rate_content_rate_1_star,
        @StringRes val description2Res: Int = R.string.str_rate_content_rate_2_star,
        @StringRes val description3Res: Int = R.string.str_rate_content_rate_3_star,
        @StringRes val description4Res: Int = R.string.str_rate_content_rate_4_star,
        @StringRes val description5Res: Int = R.string.str_rate_content_rate_5_star,
    ) {
        /**
         * As with the other lookups, a rating outside 1 to 5 yields description0Res.
         */
        @StringRes
        fun getDescriptionResource(rating: Int): Int {
            return when (rating) {
                1 -> description1Res
                2 -> description2Res
                3 -> description3Res
                4 -> description4Res
                5 -> description5Res
                else -> description0Res
            }
        }
    }

    /**
     * Unlike its siblings this is not a data class, so it has no copy and compares by identity,
     * which makes equality of two RatePopupResources depend on sharing the same RateButton
     * instance.
     */
    class RateButton(
        @StringRes val buttonRateOnGoogleRes: Int = R.string.str_rate_rate_on_google_play,
        @StringRes val buttonRateOnFeedbackRes: Int = R.string.str_rate_rate_us,
    )

}
