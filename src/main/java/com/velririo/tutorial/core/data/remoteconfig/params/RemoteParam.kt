package com.velririo.tutorial.core.data.remoteconfig.params

/**
 * Typed values of remote config parameters.
 *
 * This class holds multiple types of values.
 */
public sealed class RemoteParam {

    /**
     * Each wrapper is sealed, so its concrete parameters must be declared in the same package and
     * module.
     */
    public sealed class BoolValue(public val value: Boolean)

    public sealed class DoubleValue(public val value: Double)

    public sealed class LongValue(public val value: Long)

    public sealed class StringValue(public val value: String)
}
