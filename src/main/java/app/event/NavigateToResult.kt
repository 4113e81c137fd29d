package app.event

/**
 * An event posted on the app-wide bus ([ToastNotifier]).
 */
interface NavigateToResult
