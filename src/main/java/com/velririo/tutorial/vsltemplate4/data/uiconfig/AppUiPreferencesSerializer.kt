package com.velririo.tutorial.vsltemplate4.data.uiconfig

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.banner.CustomColorList
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer of the colour palette proto (onboarding_color_palette.pb). An unreadable
 * file is reported as a CorruptionException; an empty store reads as the default instance.
 */
object AppUiPreferencesSerializer : Serializer<CustomColorList> {
    override val defaultValue: CustomColorList = CustomColorList.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): CustomColorList {
        try {
            return CustomColorList.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: CustomColorList, output: OutputStream) {
        t.writeTo(output)
    }
}
