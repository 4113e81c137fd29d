/*
 * Room type converter that stores a string list as one comma-joined column and splits it back into
 * a list on read.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.entity.converter

import androidx.room.TypeConverter
import kotlin.collections.emptyList

class Converter {
    @TypeConverter
    fun fromStringList(list: List<String>?): String? {
        return list?.joinToString(",")
    }

    @TypeConverter
    fun toStringList(data: String?): List<String>? {
        if (data == null) return null
        // A blank column reads back as an empty list rather than one empty string, so an empty
        // list survives the round trip.
        return if (data.isNotEmpty()) data.split(",") else emptyList()
    }
}
