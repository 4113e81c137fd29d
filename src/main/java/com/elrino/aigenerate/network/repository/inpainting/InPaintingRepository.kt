/*
 * Marker interface with no members, used as the lookup key for the inpainting repository.
 */
package com.elrino.aigenerate.network.repository.inpainting

interface InPaintingRepository
