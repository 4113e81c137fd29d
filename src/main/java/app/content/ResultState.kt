/*
 * Immutable snapshot of the result screen's UI state; every field is a val, so changes are made by
 * copying.
 */
package app.content

import app.sysazo.EventPayload
import app.viewmodel.UiState

data class ResultState(
    val contentUrl: String,

    val isNavigatingOut: Boolean,

    val contentState: ContentState,

    val isDownloading: Boolean,

    val showReportSheet: Boolean,

    val reportCategory: EventPayload,

    val reportFeedback: String,
) : UiState
