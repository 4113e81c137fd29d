/*
 * A generation event that carries a single message string.
 */
package app.generation.screen

data class ShowError(val message: String) : GenerationEvent()
