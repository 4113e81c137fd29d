/*
 * Thin wrappers over kotlinx.serialization builders. They let callers that only hold untyped
 * KSerializer<Any> values build array, map and nullable serializers. Each returns KSerializer<*>,
 * so callers must cast the result to the type they need.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package app.serialization2

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

fun wrapContextual(kClass: KClass<Any>, elementSerializer: KSerializer<Any>): KSerializer<*> {
    // ArraySerializer needs the element KClass so it can create a correctly typed array when
    // decoding.
    return ArraySerializer(kClass, elementSerializer)
}

fun mapSerializer(keySerializer: KSerializer<Any>, valueSerializer: KSerializer<Any>): KSerializer<*> {
    return MapSerializer(keySerializer, valueSerializer)
}

fun nullableSerializer(serializer: KSerializer<Any>): KSerializer<*> {
    // A serializer that already accepts null is returned unchanged, so it is never wrapped twice.
    if (serializer.descriptor.isNullable) {
        return serializer
    }
    return serializer.nullable
}

fun ensureInitialized(companion: String.Companion) {
    val info = String.serializer()
}
