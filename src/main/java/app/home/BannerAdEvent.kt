package app.home

/**
 * What the home banner reported: loaded, failed or reset. Handled by [MainViewModel.handleEvent].
 */
abstract class BannerAdEvent
