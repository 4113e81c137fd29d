package app.image2;

import java.io.IOException;

/** Thrown with a message that includes a status code. */
public final class StatusCodeException extends IOException {
    private static final long serialVersionUID = 1L;

    public StatusCodeException(String message, int statusCode, IOException cause) {
        // The message reads, e.g., "Fetch failed, status code: 404".
        super(message + ", status code: " + statusCode, cause);
    }
}
