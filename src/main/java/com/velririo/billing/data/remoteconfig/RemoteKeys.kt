/*
 * Typed remote-config keys: each subclass pairs a remote key name with a default value of one
 * type, and most also accept a RemoteParam wrapper.
 */
package com.velririo.billing.data.remoteconfig

import com.velririo.billing.data.remoteconfig.params.RemoteEnumString
import com.velririo.billing.data.remoteconfig.params.RemoteParam

abstract class RemoteKeys(
    open val remoteKey: String
) {
    open class BooleanKey(
        remoteKey: String,
        val defaultValue: Boolean
    ) : RemoteKeys(remoteKey) {
        /**
         * Unwraps the wrapper's value, so this constructor builds the same key as passing the raw
         * Boolean.
         */
        constructor(remoteKey: String, defaultValue: RemoteParam.BoolValue) : this(remoteKey, defaultValue.value)
    }

    open class StringKey(
        remoteKey: String,
        val defaultValue: String
    ) : RemoteKeys(remoteKey) {
        constructor(remoteKey: String, defaultValue: RemoteParam.StringValue) : this(remoteKey, defaultValue.value)
    }
    open class DoubleKey(
        remoteKey: String,
        val defaultValue: Double
    ) : RemoteKeys(remoteKey) {
        constructor(remoteKey: String, defaultValue: RemoteParam.DoubleValue) : this(remoteKey, defaultValue.value)
    }

    /**
     * Unlike its siblings, this key redeclares remoteKey as its own overriding property.
     */
    open class ListIntegerKey(
        override val remoteKey: String,
        val defaultValue: List<Int>
    ) : RemoteKeys(remoteKey)

    open class LongKey(
        remoteKey: String,
        val defaultValue: Long
    ) : RemoteKeys(remoteKey) {
        constructor(remoteKey: String, defaultValue: RemoteParam.LongValue) : this(remoteKey, defaultValue.value)
    }

    /**
     * The covariant T lets a key over a specific enum type stand where a key over RemoteEnumString
     * is expected.
     */
    open class StringEnumKey<out T : RemoteEnumString>(
        remoteKey: String,
        val defaultValue: T
    ) : RemoteKeys(remoteKey)
}
