package app.ads.events

import com.facebook.applinks.b

/**
 * Holds the raw prompt, even when blank; canGenerate is what rejects blank prompts.
 */
data class OnPromptChanged(val prompt: String) : b()
