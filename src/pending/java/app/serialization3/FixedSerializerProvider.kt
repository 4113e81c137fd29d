/*
 * Serializer provider that returns the one serializer it was built with for any type-argument
 * serializers; equality and hashing follow that serializer.
 */
package app.serialization3

import kotlinx.serialization.KSerializer

class FixedSerializerProvider(serializer: KSerializer<*>) : SerializerProvider() {
    val serializer = serializer
    override fun findSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
        return serializer
    }

    override fun equals(other: Any?): Boolean =
        other is FixedSerializerProvider &&
            other.serializer == serializer

    override fun hashCode() = serializer.hashCode()
}
