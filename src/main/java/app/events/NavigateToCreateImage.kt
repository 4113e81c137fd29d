/*
 * Event carrying the selected image paths for opening image creation.
 */
package app.events

data class NavigateToCreateImage(
    val selectedPaths: List<String>
) : UiEvent()
