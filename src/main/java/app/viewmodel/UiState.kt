package app.viewmodel

/**
 * State held by a [BaseViewModel].
 */
interface UiState
