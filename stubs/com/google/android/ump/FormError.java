// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump, not served here).
// Only the members the project calls. Consent is never required: status NOT_REQUIRED, ads may be requested, no form.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }
    public String getMessage() { return message; }
}
