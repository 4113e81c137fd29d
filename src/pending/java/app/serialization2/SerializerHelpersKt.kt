package app.serialization2

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import li.LinkedHashMapSerializer
import li.NullableSerializer
import li.ReferenceArraySerializer
import li.StringSerializer

/**
 * Builds an array serializer whose elements are kClass values, each handled by elementSerializer.
 */
fun wrapContextual(kClass: KClass<Any>, elementSerializer: KSerializer<Any>): KSerializer<*> {
    return ReferenceArraySerializer(kClass, elementSerializer)
}

fun mapSerializer(keySerializer: KSerializer<Any>, valueSerializer: KSerializer<Any>): KSerializer<*> {
    return LinkedHashMapSerializer(keySerializer, valueSerializer, 1)
}

/**
 * A serializer that already accepts null is returned as is, so it is never wrapped twice.
 */
fun nullableSerializer(serializer: KSerializer<Any>): KSerializer<*> {
    if (serializer.descriptor.isNullable) {
        return serializer
    }
    return NullableSerializer(serializer)
}

fun ensureInitialized(companion: String.Companion) {
    val info = StringSerializer
}
