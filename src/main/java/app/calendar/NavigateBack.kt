package app.calendar

import app.data.DataSource

/**
 * Gives the generation screen the daily counters, for counting a video made.
 */
class NavigateBack(val quotaManager: DataSource)
