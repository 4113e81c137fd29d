package app.generate

/** One picture the loading screen works on. */
data class GenerateImage(val url: String)
