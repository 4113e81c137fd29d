/*
 * Declares the app's remote configuration keys as one object of typed entries, each built from a
 * remote parameter name and a value of the key's own type (string, boolean or int). Most boolean
 * keys come in pairs: a name ending in _HIGH beside a plain one. Every boolean declared here
 * starts at true. The `all` list gathers most keys under the star-projected type DataKey<*>, so
 * keys with different value types can sit in one list. The three style keys, THUMBNAIL_BANNER and
 * CONTENT_NOTI_HIDE_APP are declared but left out of `all`, so any code that walks `all` never
 * sees them.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model

object RemoteConfigKeys {
    // String keys
    val IMAGE_TO_IMAGE_STYLE = DataKey.StringKey("image_to_image_style", "")
    val IMAGE_TO_VIDEO_STYLE = DataKey.StringKey("image_to_video_style", "")
    val TEXT_TO_IMAGE_STYLE = DataKey.StringKey("text_to_image_style", "")
    /**
     * The Kotlin name drops the _change suffix that the remote name carries, so match against the
     * quoted string when comparing with the server side.
     */
    val THUMBNAIL_BANNER = DataKey.StringKey("thumbnail_banner_change", "")


    // Boolean keys
    val SHOW_NATIVE_LOADING_HIGH = DataKey.BooleanKey("show_native_loading_high", true)
    val SHOW_NATIVE_LOADING = DataKey.BooleanKey("show_native_loading", true)
    val SHOW_NATIVE_UPLOAD_HIGH = DataKey.BooleanKey("show_native_upload_high", true)
    val SHOW_NATIVE_UPLOAD = DataKey.BooleanKey("show_native_upload", true)
    val SHOW_NATIVE_I2I_I2V_PROMPT_HIGH = DataKey.BooleanKey("show_native_i2i_i2v_prompt_high", true)
    val SHOW_NATIVE_I2I_I2V_PROMPT = DataKey.BooleanKey("show_native_i2i_i2v_prompt", true)

    val SHOW_REWARD_IMG_VID_HIGH = DataKey.BooleanKey("show_reward_img_vid_high", true)
    val SHOW_REWARD_IMG_VID = DataKey.BooleanKey("show_reward_img_vid", true)
    /**
     * The remote name holds a 401_home_a segment that the property name lacks; only the quoted
     * string has to match the remote parameter.
     */
    val ENABLE_HOME_INTERSTITIAL_HIGH = DataKey.BooleanKey("enable_401_home_a_inter_high", true)
    val SHOW_INTER_FEATURE = DataKey.BooleanKey("show_inter_feature", true)
    val SHOW_INTER_STYLE_HIGH = DataKey.BooleanKey("show_inter_style_high", true)
    val SHOW_INTER_STYLE = DataKey.BooleanKey("show_inter_style", true)
    val SHOW_INTER_BACK_HIGH = DataKey.BooleanKey("show_inter_back_high", true)
    val SHOW_INTER_BACK = DataKey.BooleanKey("show_inter_back", true)
    val SHOW_INTER_NAV_HIGH = DataKey.BooleanKey("show_inter_nav_high", true)
    val SHOW_RESULT_IMG_VID_HIGH = DataKey.BooleanKey("show_result_img_vid_high", true)
    val SHOW_RESULT_IMG_VID = DataKey.BooleanKey("show_result_img_vid", true)

    val SHOW_INTER_NAV = DataKey.BooleanKey("show_inter_nav", true)
    val SHOW_INTER_UNINSTALL_HIGH = DataKey.BooleanKey("show_inter_uninstall_high", true)
    val SHOW_INTER_UNINSTALL = DataKey.BooleanKey("show_inter_uninstall", true)
    val SHOW_NATIVE_REASON_UNINSTALL_HIGH = DataKey.BooleanKey("show_native_reason_uninstall_high", true)
    val SHOW_NATIVE_REASON_UNINSTALL = DataKey.BooleanKey("show_native_reason_uninstall", true)
    /**
     * The code name starts with ENABLED_, but the remote parameter is just flow_uninstall.
     */
    val ENABLED_FLOW_UNINSTALL = DataKey.BooleanKey("flow_uninstall", true)

    /**
     * Both remote names carry a 501 segment that the Kotlin names omit.
     */
    val SHOW_HOME_BANNER_HIGH = DataKey.BooleanKey("show_501_home_banner_high", true)
    val SHOW_HOME_BANNER = DataKey.BooleanKey("show_501_home_banner", true)

    // int keys
    val BANNER_FAIL_TIME = DataKey.IntKey("banner_fail_time", 3)
    val ADS_PER_IMAGE_GENERATE = DataKey.IntKey("ads_per_image_generate", 2)
    val ADS_PER_VIDEO_GENERATE = DataKey.IntKey("ads_per_video_generate", 5)
    val FREE_IMAGE_GENERATION_LIMIT_PER_DAY = DataKey.IntKey("free_image_generation_limit_per_day", 2)
    val FREE_VIDEO_GENERATION_LIMIT_PER_DAY = DataKey.IntKey("free_video_generation_limit_per_day", 2)
    /**
     * These two sit among the int keys but are string keys whose values are digit text ("10" and
     * "5"), so callers must parse them into numbers and handle text that does not parse.
     */
    val LIMIT_GEN_IMAGE_SUB_PER_DAY = DataKey.StringKey("limit_gen_image_sub_per_day", "10")
    val LIMIT_GEN_VIDEO_SUB_PER_DAY = DataKey.StringKey("limit_gen_video_sub_per_day", "5")
    /**
     * Image and video loading get separate timeouts, 25 and 90, with the larger one for video.
     */
    val LOADING_IMAGE_TIMEOUT = DataKey.IntKey("loading_image_timeout", 25)
    val LOADING_VIDEO_TIMEOUT = DataKey.IntKey("loading_video_timeout", 90)

    val IMAGE_GENERATION_SUCCESS_TIME = DataKey.IntKey("image_generation_success_time", 1)
    val VIDEO_GENERATION_SUCCESS_TIME = DataKey.IntKey("video_generation_success_time", 1)
    val SELECT_LOADING_SCREEN = DataKey.IntKey("select_loading_screen", 5)
    val INTER_STYLE_FAIL_TIME = DataKey.IntKey("inter_style_fail_time", 3)
    /**
     * These are boolean keys even though they sit in the int section; their place in the file does
     * not change their type.
     */
    val AUTO_FREE_GENERATE = DataKey.BooleanKey("auto_free_generate", true)
    val SHOW_RATE = DataKey.BooleanKey("show_rate", true)
    val EMAIL_FEEDBACK = DataKey.StringKey("email_feedback", "feedback@mail.example".trim())

    /**
     * The value is JSON text with title and description strings, so a reader must parse it before
     * it can show either field.
     */
    val CONTENT_NOTI_HIDE_APP = DataKey.StringKey(
        "content_noti_hide_app",
        "{\"title\": \"\u2728 Your photo is almost here\", \"description\": \"Tap to continue your track.\"}"
    )
    // List of all keys
    val all: List<DataKey<*>> = listOf(
        SHOW_NATIVE_LOADING_HIGH, SHOW_NATIVE_LOADING,
        SHOW_NATIVE_UPLOAD_HIGH, SHOW_NATIVE_UPLOAD,
        SHOW_NATIVE_I2I_I2V_PROMPT_HIGH, SHOW_NATIVE_I2I_I2V_PROMPT,
        SHOW_REWARD_IMG_VID_HIGH, SHOW_REWARD_IMG_VID,
        ENABLE_HOME_INTERSTITIAL_HIGH, SHOW_INTER_FEATURE,
        SHOW_INTER_STYLE_HIGH, SHOW_INTER_STYLE,
        SHOW_INTER_NAV_HIGH, SHOW_INTER_NAV,
        SHOW_INTER_BACK_HIGH, SHOW_INTER_BACK,
        SHOW_HOME_BANNER_HIGH, SHOW_HOME_BANNER,
        BANNER_FAIL_TIME, ADS_PER_IMAGE_GENERATE,
        ADS_PER_VIDEO_GENERATE, FREE_IMAGE_GENERATION_LIMIT_PER_DAY,
        FREE_VIDEO_GENERATION_LIMIT_PER_DAY, LIMIT_GEN_IMAGE_SUB_PER_DAY,
        LIMIT_GEN_VIDEO_SUB_PER_DAY, LOADING_IMAGE_TIMEOUT,
        LOADING_VIDEO_TIMEOUT, IMAGE_GENERATION_SUCCESS_TIME,
        VIDEO_GENERATION_SUCCESS_TIME, SHOW_RESULT_IMG_VID_HIGH,
        SHOW_RESULT_IMG_VID, SHOW_INTER_UNINSTALL_HIGH,
        SHOW_INTER_UNINSTALL, SHOW_NATIVE_REASON_UNINSTALL_HIGH,
        SHOW_NATIVE_REASON_UNINSTALL, ENABLED_FLOW_UNINSTALL,
        SELECT_LOADING_SCREEN, INTER_STYLE_FAIL_TIME, AUTO_FREE_GENERATE,
        SHOW_RATE, EMAIL_FEEDBACK
    )

}
