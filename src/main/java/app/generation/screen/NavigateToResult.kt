package app.generation.screen

/** Generation completed with final result */
data class NavigateToResult(val resultUrl: String) : GenerationEvent()
