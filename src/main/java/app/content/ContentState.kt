package app.content

/**
 * Where the result's image or video is in loading.
 */
enum class ContentState {
    IDLE,
    LOADING,
    SUCCESS,
}
