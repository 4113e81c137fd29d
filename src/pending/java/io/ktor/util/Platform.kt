package io.ktor.util

/**
 * Sealed, so a when over Platform covers Js, WasmJs, Jvm and Native without an else branch.
 */
@InternalAPI
public sealed class Platform {
    /**
     * Represents the JS platform.
     *
     * @param jsPlatform holds the underlying JsPlatform instance.
     */
    public data class Js(
        public val jsPlatform: JsPlatform
    ) : Platform()

    /**
     * Represents the Wasm JS platform.
     *
     * @param jsPlatform holds the underlying JsPlatform instance.
     */
    public data class WasmJs(
        public val jsPlatform: JsPlatform
    ) : Platform()

    /**
     * A data object gives Jvm and Native readable toString and equality.
     */
    public data object Jvm : Platform()

    public data object Native : Platform()

    /**
     * Possible JS platform kinds.
     */
    public enum class JsPlatform { Browser, Node }
}
