/*
 * UiEvent carrying a style image id, compared against TextToImageStyle.styleId in
 * TextToImageState.
 */
package app.ads.events

import app.events.UiEvent

data class OnStyleImageSelected(val styleImageId: String) : UiEvent()
