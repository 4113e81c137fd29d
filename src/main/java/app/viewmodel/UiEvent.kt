package app.viewmodel

/**
 * One-off event sent through a [BaseViewModel]'s event channel.
 */
interface UiEvent
