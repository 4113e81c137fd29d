package app.ai.generate

import android.content.ContentResolver

/**
 * The device's photo store as the picker's pagers read it.
 */
class StyleDataSource(val resolver: ContentResolver)
