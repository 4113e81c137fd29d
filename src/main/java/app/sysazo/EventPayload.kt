package app.sysazo

import androidx.annotation.StringRes
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * The reasons a user can give when reporting a result, in the order the sheet lists them.
 * OTHER asks for a free text of at least 6 characters.
 */
enum class EventPayload(@StringRes val labelRes: Int) {
    INACCURATE_RESULT(R.string.report_reason_inaccurate_result),
    OTHER(R.string.report_reason_other),
}
