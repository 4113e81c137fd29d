package com.elrino.aigenerate.network.model.restore

import kc.b

 /**
  * Plain class, not data: no generated equals, hashCode, toString or copy.
  */
 class RestoreResponse(

    @b("data")
    val data: RestoreResponseData
)
