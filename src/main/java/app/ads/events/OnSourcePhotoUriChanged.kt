/*
 * UiEvent carrying a source photo URI string, which may be null.
 */
package app.ads.events

import app.events.UiEvent

data class OnSourcePhotoUriChanged(val sourcePhotoUri: String?) : UiEvent()
