package app.ads.events

import com.facebook.applinks.b

/**
 * Null is allowed, matching the nullable sourcePhotoUri in TextToImageState.
 */
data class OnSourcePhotoUriChanged(val sourcePhotoUri: String?) : b()
