/*
 * Implements InPaintingRepository around an injected service, but adds no members of its own.
 */
package com.elrino.aigenerate.network.repository.inpainting

import com.elrino.aigenerate.network.request.InPaintingServiceAI

class InPaintingRepositoryImpl (
    private val inPaintingService: InPaintingServiceAI,
) : InPaintingRepository {

}
