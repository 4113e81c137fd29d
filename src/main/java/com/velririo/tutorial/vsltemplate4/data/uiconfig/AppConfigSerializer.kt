package com.velririo.tutorial.vsltemplate4.data.uiconfig

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.banner.OnboardingConfig2
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore serializer of the onboarding config proto (app_config.pb). An unreadable file is
 * reported as a CorruptionException; an empty store reads as the default instance.
 */
object AppConfigSerializer : Serializer<OnboardingConfig2> {
    override val defaultValue: OnboardingConfig2 = OnboardingConfig2.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): OnboardingConfig2 {
        try {
            return OnboardingConfig2.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: OnboardingConfig2, output: OutputStream) {
        t.writeTo(output)
    }
}
