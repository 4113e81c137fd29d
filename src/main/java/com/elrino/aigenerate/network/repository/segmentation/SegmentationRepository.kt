/*
 * Declares how an image file is segmented into a ResponseState holding a ResponseSegment or a
 * Throwable.
 */
package com.elrino.aigenerate.network.repository.segmentation

import com.elrino.aigenerate.network.model.segment.ResponseSegment
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File

interface SegmentationRepository {
    suspend fun getSegmentObject(inputFile: File): ResponseState<ResponseSegment, Throwable>
}
