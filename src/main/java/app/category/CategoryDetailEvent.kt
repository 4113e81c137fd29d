package app.category

/**
 * Something the user did on the category detail screen, handled by [StyleViewModel].
 */
interface CategoryDetailEvent
