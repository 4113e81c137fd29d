package com.elrino.aigenerate.network.model.remove_object

import kc.b

/**
 * Data has no default, so a RemoveObjectData must always be supplied.
 */
data class RemoveObjectResponse(
    @b("data")
    val data: RemoveObjectData
)
