package app.language

/**
 * Something a screen hands on to ask for a permission before it goes on; the one kind is
 * [PermissionRequester], which callers cast to.
 */
interface InterstitialController
