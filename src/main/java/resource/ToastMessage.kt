package resource

/**
 * What a toast says: a string resource ([Resource]) or plain [Text].
 */
interface ToastMessage {
    data class Text(val value: String) : ToastMessage
}
