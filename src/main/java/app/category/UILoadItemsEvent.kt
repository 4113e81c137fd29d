package app.category

/**
 * The user asked to load the category's styles again after a failure.
 */
object UILoadItemsEvent : CategoryDetailEvent
