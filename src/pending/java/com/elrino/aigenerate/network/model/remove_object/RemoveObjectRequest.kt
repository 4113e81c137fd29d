package com.elrino.aigenerate.network.model.remove_object

import kc.b

/**
 * Both file and mask are required; neither has a default value.
 */
data class RemoveObjectRequest(

    @b("file")
    val file: String,

    @b("mask")
    val mask: String
)
