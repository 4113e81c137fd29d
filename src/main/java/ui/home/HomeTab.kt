package ui.home

/**
 * Home's pager pages, in page order.
 */
enum class HomeTab {
    HOME,
    CREATE_IMAGE,
    CREATE_VIDEO,
}
