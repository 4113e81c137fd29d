/*
 * UI action reporting a new source photo URI, which may be null.
 */
package app.welvevan

import action.UiAction

data class OnSourcePhotoUriChanged(
    val sourcePhotoUri: String?,
) : UiAction()
