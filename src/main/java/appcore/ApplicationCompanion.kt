package appcore

/**
 * Companion of AiPhotoVideoApplication: process-wide state that screens set and the process
 * lifecycle observer reads.
 */
class ApplicationCompanion {
    /**
     * Posts the hide-app reminder. The splash sets it once remote config has arrived; it runs
     * when the app goes to the background, and does nothing before it is set.
     */
    var hideAppNotificationAction: (() -> Unit)? = null
}
