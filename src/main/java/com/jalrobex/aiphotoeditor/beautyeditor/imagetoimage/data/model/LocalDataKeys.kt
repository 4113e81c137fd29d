/*
 * Shared typed keys for locally stored values: daily image and video generation counts kept apart
 * for free and subscribed use, the current day string, an API key, the language code (falling back
 * to "en-US") and a rated-app flag.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model

object LocalDataKeys {
    val DAILY_GENERATE_IMAGE_COUNT_FREE = DataKey.IntKey("daily_generate_image_count", 0)
    val DAILY_GENERATE_VIDEO_COUNT_FREE = DataKey.IntKey("daily_generate_video_count", 0)

    val DAILY_GENERATE_IMAGE_COUNT_SUB = DataKey.IntKey("daily_generate_image_count_sub", 0)
    val DAILY_GENERATE_VIDEO_COUNT_SUB = DataKey.IntKey("daily_generate_video_count_sub", 0)
    val DAILY_CURRENT_DAY = DataKey.StringKey("daily_current_day", "")
    val API_KEY = DataKey.StringKey("api_key", "")


    val LANGUAGE_CODE = DataKey.StringKey("language_code", "en-US")
    val IS_RATED_APP = DataKey.BooleanKey("is_rated_app", false)


}
