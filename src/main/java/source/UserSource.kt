package source

/**
 * Marker of the text-to-image service handed to the result holder.
 */
interface UserSource
