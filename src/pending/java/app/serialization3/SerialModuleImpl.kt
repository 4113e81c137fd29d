/*
 * Holds serializer registrations keyed by ImageRequest2 and either answers single lookups or
 * replays them. getContextual finds one key's provider and asks it for a serializer built from the
 * given type-argument serializers, returning null when the key is absent. dumpTo walks the
 * contextual map, then the polymorphic map, then the default serializer and default deserializer
 * maps, handing each entry to a ModuleCollector in that order.
 */
package app.serialization3

import kotlinx.serialization.KSerializer
import nh.ImageRequest2

class SerialModuleImpl(
    contextualSerializers: Map<ImageRequest2, SerializerProvider>,
    polymorphicSerializers: Map<ImageRequest2, Map<ImageRequest2, KSerializer<out Any>>>,
    polymorphicDefaultSerializers: Map<ImageRequest2, Any>,
    polymorphicDeserializers: Map<Any?, Any>,
    polymorphicDefaultDeserializers: Map<ImageRequest2, Any>,
    hasInterfaceContextual: Boolean
) : SerialModule() {

    val contextualSerializers = contextualSerializers
    val polymorphicSerializers = polymorphicSerializers
    val polymorphicDefaultSerializers = polymorphicDefaultSerializers
    val polymorphicDeserializers = polymorphicDeserializers
    val polymorphicDefaultDeserializers = polymorphicDefaultDeserializers
    val hasInterfaceContextual = hasInterfaceContextual

    override fun dumpTo(collector: ModuleCollector) {

        for ((key, value) in contextualSerializers) {
            when (value) {
                is FixedSerializerProvider -> {
                    collector.registerContextual(key, value.serializer)
                }
                is ArgumentSerializerProvider -> {
                    collector.registerContextualProvider(key, value.provider)
                }

                else -> {
                    // A provider of any other type ends the whole dump here, so later contextual
                    // entries and every polymorphic and default entry are not handed to the
                    // collector.
                    androidx.media3.exoplayer.source.chunk.a.t()
                    return
                }
            }
        }
        for ((baseClass, classMap) in this.polymorphicSerializers) {
            for ((actualClass, actualSerializer) in classMap) {
                collector.registerPolymorphic(baseClass, actualClass, actualSerializer)
            }
        }
        for ((baseClass, defaultSerializerProvider) in this.polymorphicDefaultSerializers) {
            // The cast checks only that the value is a one-argument function, since its parameter
            // and return types are erased; a value that is not such a function throws
            // ClassCastException here.
            collector.registerDefaultSerializer(baseClass, defaultSerializerProvider as (Any) -> Any?)
        }
        for ((baseClass, defaultDeserializerProvider) in this.polymorphicDefaultDeserializers) {
            collector.registerDefaultDeserializer(baseClass, defaultDeserializerProvider as (Any) -> Any?)
        }
    }

    override fun getContextual(kClass: ImageRequest2, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? =
        contextualSerializers[kClass]?.findSerializer(typeArgumentsSerializers)
}
