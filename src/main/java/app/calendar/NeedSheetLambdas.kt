package app.calendar

import app.data.DataSource

/**
 * Gives the generation screen the daily counters, for counting an image made.
 */
class NeedSheetLambdas(val quotaManager: DataSource)
