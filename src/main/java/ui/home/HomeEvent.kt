package ui.home

import app.viewmodel.UiEvent

/**
 * Something the user did on Home, handled by [HomeViewModel].
 */
abstract class HomeEvent : UiEvent
