package resource

/**
 * How a toast looks: green for success, red for failure.
 */
enum class MessageSeverity {
    FAILURE,
    SUCCESS,
}
